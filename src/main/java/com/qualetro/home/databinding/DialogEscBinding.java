/*
 * Binds the dialog_esc layout: a ConstraintLayout root with two AppCompatButtons, esc and ok, two
 * ImageViews, line1 and line2, and two TextViews, message and title. inflate produces the tree and
 * forwards its root to bind. bind resolves the six ids in field order and constructs the instance
 * only when all of them are present, so every field is non-null for the binding's lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class DialogEscBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as an AppCompatButton for this layout, so the view carrying the esc id in dialog_esc
   * must be of that type or a subtype.
   */
  @NonNull
  public final AppCompatButton esc;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final TextView message;

  @NonNull
  public final AppCompatButton ok;

  @NonNull
  public final TextView title;

  private DialogEscBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton esc,
      @NonNull ImageView line1, @NonNull ImageView line2, @NonNull TextView message,
      @NonNull AppCompatButton ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.esc = esc;
    this.line1 = line1;
    this.line2 = line2;
    this.message = message;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from parent when it is non-null, but the root joins parent
    // only through the addView call below.
    View root = inflater.inflate(R.layout.dialog_esc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEscBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for error reporting: the first missing id in the sequence esc, line1,
    // line2, message, ok, title is the one named.
    missingId: {
      id = R.id.esc;
      AppCompatButton esc = ViewBindings.findChildViewById(rootView, id);
      if (esc == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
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

      id = R.id.ok;
      AppCompatButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All six lookups succeeded, and the root is cast to ConstraintLayout to match getRoot.
      return new DialogEscBinding((ConstraintLayout) rootView, esc, line1, line2, message, ok,
          title);
    }
    // Example: if line2 and title are both missing, the block breaks at line2, so only line2
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
