/*
 * Gives a screen typed access to the views of R.layout.activity_in_room_call_lifts. Either inflate
 * overload builds the layout and hands its root to bind, which looks up down, lifts, state,
 * toolbar and up by id and passes them to the private constructor. getRoot returns the root for
 * setContentView or a parent, and the binding keeps no state beyond these final references.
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

/**
 * Holds the views of R.layout.activity_in_room_call_lifts. bind either finds every one or throws,
 * so each public field is non-null for the life of the instance. The root must be a
 * ConstraintLayout.
 */
public final class ActivityInRoomCallLiftsBinding implements ViewBinding {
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

  private ActivityInRoomCallLiftsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView down, @NonNull ImageView lifts, @NonNull TextView state,
      @NonNull MaterialToolbar toolbar, @NonNull ImageView up) {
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
  public static ActivityInRoomCallLiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInRoomCallLiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; the addView below does any
    // attaching, so with attachToParent false the root stays detached.
    View root = inflater.inflate(R.layout.activity_in_room_call_lifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInRoomCallLiftsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in field order, so when several views are missing only the first is named. The
    // label and the String local after the block share a name, which Java permits because labels
    // are kept apart from variables.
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

      // A root of any other class fails this cast with a ClassCastException.
      return new ActivityInRoomCallLiftsBinding((ConstraintLayout) rootView, down, lifts, state,
          toolbar, up);
    }
    // getResourceName yields the full package:type/entry name, for example com.qualetro.home:id/up
    // when only up is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
