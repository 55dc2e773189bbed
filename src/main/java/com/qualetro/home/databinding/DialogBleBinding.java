/*
 * Binds the dialog_ble layout, exposing six ImageViews and two TextViews as final fields of an
 * instance whose root is a ConstraintLayout. inflate builds the tree from the layout resource and
 * delegates to bind. bind looks up the eight ids in a fixed order and constructs the instance only
 * when all of them are present; otherwise it throws with the name of the first missing id.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class DialogBleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ble;

  @NonNull
  public final ImageView bleIcon;

  @NonNull
  public final ImageView esc;

  @NonNull
  public final ImageView icState;

  @NonNull
  public final ImageView lifts;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView tip;

  private DialogBleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ble,
      @NonNull ImageView bleIcon, @NonNull ImageView esc, @NonNull ImageView icState,
      @NonNull ImageView lifts, @NonNull ImageView line, @NonNull TextView state,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.ble = ble;
    this.bleIcon = bleIcon;
    this.esc = esc;
    this.icState = icState;
    this.lifts = lifts;
    this.line = line;
    this.state = state;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attachment, so the caller decides
    // where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ble, parent, false);
    // The inflated root is added to parent only when the flag is true, and parent must then be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, from ble through tip. The first null leaves the block with id
    // still set to that view's id, and the later views are not searched.
    missingId: {
      id = R.id.ble;
      ImageView ble = ViewBindings.findChildViewById(rootView, id);
      if (ble == null) {
        break missingId;
      }

      id = R.id.ble_icon;
      ImageView bleIcon = ViewBindings.findChildViewById(rootView, id);
      if (bleIcon == null) {
        break missingId;
      }

      id = R.id.esc;
      ImageView esc = ViewBindings.findChildViewById(rootView, id);
      if (esc == null) {
        break missingId;
      }

      id = R.id.ic_state;
      ImageView icState = ViewBindings.findChildViewById(rootView, id);
      if (icState == null) {
        break missingId;
      }

      id = R.id.lifts;
      ImageView lifts = ViewBindings.findChildViewById(rootView, id);
      if (lifts == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The cast assumes the root view itself is a ConstraintLayout. The ids above are searched
      // among the root's children through ViewBindings.findChildViewById.
      return new DialogBleBinding((ConstraintLayout) rootView, ble, bleIcon, esc, icState, lifts,
          line, state, tip);
    }
    // Example: a layout lacking ic_state passes ble, ble_icon and esc, then breaks with id set to
    // R.id.ic_state. getResourceName turns that id into the readable name used in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
