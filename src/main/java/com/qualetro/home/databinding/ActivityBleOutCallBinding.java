/*
 * Gives typed access to the views of the activity_ble_out_call layout: a ConstraintLayout root,
 * three ImageViews, a TextView and a MaterialToolbar. inflate creates the layout and hands it to
 * bind, and callers with an existing view call bind directly. bind finds the five children in a
 * fixed order and stops at the first one missing. It reports that one through a
 * NullPointerException carrying its resource name, so any later missing ids go unreported.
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
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityBleOutCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView down;

  @NonNull
  public final ImageView lifts;

  @NonNull
  public final TextView state;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView up;

  /**
   * Reached only from bind once all five lookups have succeeded, so every public field is set and
   * non-null.
   */
  private ActivityBleOutCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView down,
      @NonNull ImageView lifts, @NonNull TextView state, @NonNull MaterialToolbar toolbar,
      @NonNull ImageView up) {
    this.rootView = rootView;
    this.down = down;
    this.lifts = lifts;
    this.state = state;
    this.toolbar = toolbar;
    this.up = up;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleOutCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached; the caller must add getRoot() to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleOutCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false here and the view is added below only if asked. That order keeps
    // parent's layout parameters on the root, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ble_out_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleOutCallBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so the label break carries out which view was missing.
    // For example, if down, lifts and state are found but toolbar is not, id is R.id.toolbar when
    // the block is left.
    int id;
    missingId: {
      id = R.id.down;
      ImageView down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.lifts;
      ImageView lifts = ViewBindings.findChildViewById(rootView, id);
      if (lifts == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.up;
      ImageView up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityBleOutCallBinding((ConstraintLayout) rootView, down, lifts, state, toolbar,
          up);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
