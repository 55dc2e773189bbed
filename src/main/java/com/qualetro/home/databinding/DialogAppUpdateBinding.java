/*
 * Wraps the dialog_app_update layout so callers reach its ten child views through typed final
 * fields instead of repeated findViewById calls. Callers either inflate a fresh tree with one of
 * the two inflate methods or pass an existing tree to bind. Both paths end in bind, which resolves
 * every required id and only then calls the private constructor. Because bind fails on the first
 * absent view, every instance holds a non-null reference in each field, all tied to the one root
 * returned by getRoot.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class DialogAppUpdateBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the passed view to ConstraintLayout, so a layout whose root
   * is another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatButton download;

  @NonNull
  public final AppCompatButton forceDownload;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final ImageView line123;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView version;

  /**
   * Reached only from bind after every lookup has succeeded, which is what makes the NonNull field
   * annotations hold.
   */
  private DialogAppUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancel, @NonNull AppCompatButton download,
      @NonNull AppCompatButton forceDownload, @NonNull Guideline gl, @NonNull ImageView line123,
      @NonNull ImageView line2, @NonNull TextView message, @NonNull TextView tips,
      @NonNull TextView title, @NonNull TextView version) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.download = download;
    this.forceDownload = forceDownload;
    this.gl = gl;
    this.line123 = line123;
    this.line2 = line2;
    this.message = message;
    this.tips = tips;
    this.title = title;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand below keeps one path into bind. A non-null parent
    // is still used by the inflater to build layout params for the root.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the search, so when a break leaves the block, id names the
    // view that was missing.
    missingId: {
      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.download;
      AppCompatButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.force_download;
      AppCompatButton forceDownload = ViewBindings.findChildViewById(rootView, id);
      if (forceDownload == null) {
        break missingId;
      }

      id = R.id.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.line123;
      ImageView line123 = ViewBindings.findChildViewById(rootView, id);
      if (line123 == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new DialogAppUpdateBinding((ConstraintLayout) rootView, cancel, download,
          forceDownload, gl, line123, line2, message, tips, title, version);
    }
    // Example: if force_download is absent, the cancel and download lookups pass, id is left at
    // R.id.force_download, and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
