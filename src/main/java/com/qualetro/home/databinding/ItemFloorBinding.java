/*
 * Wraps a ConstraintLayout inflated from item_floor together with its single floor TextView.
 * inflate builds and optionally attaches the tree, then bind checks that the one child ID is
 * present before constructing the holder.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ItemFloorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView floor;

  private ItemFloorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView floor) {
    this.rootView = rootView;
    this.floor = floor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_floor, parent, false);
    if (attachToParent) {
      // Setting attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloorBinding bind(@NonNull View rootView) {
    String missingId;
    TextView floor = ViewBindings.findChildViewById(rootView, R.id.floor);
    if (floor == null) {
      // getResourceName turns the numeric ID into its full resource name, so the message ends in
      // id/floor; with one required view, a single check replaces the running-id pattern.
      missingId = rootView.getResources().getResourceName(R.id.floor);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the bound root to be a ConstraintLayout.
    return new ItemFloorBinding((ConstraintLayout) rootView, floor);
  }
}
