/*
 * Binds the dialog_debug layout, exposing one EditText, one ImageView and seven TextViews from a
 * ConstraintLayout root. An instance comes from inflate, which inflates the layout and forwards it
 * to bind, or from bind called directly on an existing tree. bind resolves the nine ids in
 * sequence and builds the instance only after all of them are found, so callers can use every
 * field without null checks.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class DialogDebugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so bind accepts any view of that type or a subtype that carries the
   * confirm_button id.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView debugCopy;

  @NonNull
  public final ImageView esc;

  @NonNull
  public final EditText hostInput;

  @NonNull
  public final TextView hostTips;

  @NonNull
  public final TextView releaseCopy;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tipsDebugPath;

  @NonNull
  public final TextView tipsReleasePath;

  private DialogDebugBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmButton, @NonNull TextView debugCopy, @NonNull ImageView esc,
      @NonNull EditText hostInput, @NonNull TextView hostTips, @NonNull TextView releaseCopy,
      @NonNull TextView tip, @NonNull TextView tipsDebugPath, @NonNull TextView tipsReleasePath) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.debugCopy = debugCopy;
    this.esc = esc;
    this.hostInput = hostInput;
    this.hostTips = hostTips;
    this.releaseCopy = releaseCopy;
    this.tip = tip;
    this.tipsDebugPath = tipsDebugPath;
    this.tipsReleasePath = tipsReleasePath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than parent, and
    // that root is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDebugBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are tried from confirm_button to tipsReleasePath. Each step overwrites id before its
    // search, so the value left after a break identifies the failed lookup.
    missingId: {
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.debugCopy;
      TextView debugCopy = ViewBindings.findChildViewById(rootView, id);
      if (debugCopy == null) {
        break missingId;
      }

      id = R.id.esc;
      ImageView esc = ViewBindings.findChildViewById(rootView, id);
      if (esc == null) {
        break missingId;
      }

      id = R.id.hostInput;
      EditText hostInput = ViewBindings.findChildViewById(rootView, id);
      if (hostInput == null) {
        break missingId;
      }

      id = R.id.hostTips;
      TextView hostTips = ViewBindings.findChildViewById(rootView, id);
      if (hostTips == null) {
        break missingId;
      }

      id = R.id.releaseCopy;
      TextView releaseCopy = ViewBindings.findChildViewById(rootView, id);
      if (releaseCopy == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tipsDebugPath;
      TextView tipsDebugPath = ViewBindings.findChildViewById(rootView, id);
      if (tipsDebugPath == null) {
        break missingId;
      }

      id = R.id.tipsReleasePath;
      TextView tipsReleasePath = ViewBindings.findChildViewById(rootView, id);
      if (tipsReleasePath == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing view is reported before a
      // wrong root type would be.
      return new DialogDebugBinding((ConstraintLayout) rootView, confirmButton, debugCopy, esc,
          hostInput, hostTips, releaseCopy, tip, tipsDebugPath, tipsReleasePath);
    }
    // Example: if hostTips is missing, confirm_button, debugCopy, esc and hostInput pass, id is
    // R.id.hostTips at the break, the message names hostTips, and releaseCopy and the later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
