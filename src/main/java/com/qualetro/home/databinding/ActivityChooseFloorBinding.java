/*
 * Binds the activity_choose_floor layout, whose ConstraintLayout root holds a TextView, a
 * RecyclerView and an appcompat Toolbar. Both inflate methods inflate the layout and pass its root
 * to bind, which looks up floor, floor_list and toolbar in that order and throws on the first one
 * absent, so a returned object never has a null field.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ActivityChooseFloorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView floor;

  @NonNull
  public final RecyclerView floorList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; reached only from bind after all three lookups have succeeded.
   */
  private ActivityChooseFloorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView floor,
      @NonNull RecyclerView floorList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.floor = floor;
    this.floorList = floorList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching, when asked for, is done by addView below and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseFloorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.floor;
      TextView floor = ViewBindings.findChildViewById(rootView, id);
      if (floor == null) {
        break missingId;
      }

      id = R.id.floor_list;
      RecyclerView floorList = ViewBindings.findChildViewById(rootView, id);
      if (floorList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityChooseFloorBinding((ConstraintLayout) rootView, floor, floorList, toolbar);
    }
    // Example: a layout without floor_list leaves id at R.id.floor_list, toolbar is never checked,
    // and the message ends with id/floor_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
