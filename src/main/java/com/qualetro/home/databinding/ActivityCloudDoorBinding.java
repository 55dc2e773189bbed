/*
 * Wraps an inflated activity_cloud_door layout and hands out its grid and toolbar as typed fields.
 * Both inflate methods lead into bind, which looks the views up by id in a fixed order and either
 * returns a complete binding or throws naming the first id it could not find.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of R.layout.activity_cloud_door. bind either finds every one or throws, so each
 * public field is non-null for the life of the instance. The root must be a ConstraintLayout.
 */
public final class ActivityCloudDoorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleGridview;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityCloudDoorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleGridview, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.recycleGridview = recycleGridview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudDoorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params until
    // something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand below, so the root still gets layout params made by
    // parent when one is given.
    View root = inflater.inflate(R.layout.activity_cloud_door, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudDoorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Labelled block: a break skips the return and falls through to the throw, with id holding the
    // missing view's id.
    missingId: {
      id = R.id.recycle_gridview;
      RecyclerView recycleGridview = ViewBindings.findChildViewById(rootView, id);
      if (recycleGridview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityCloudDoorBinding((ConstraintLayout) rootView, recycleGridview, toolbar);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
