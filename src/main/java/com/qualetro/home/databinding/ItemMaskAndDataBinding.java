/*
 * Binds a ConstraintLayout row from item_mask_and_data to a CheckBox, a Guideline and a TextView.
 * inflate produces the tree and optionally attaches it to a parent. bind looks up cbx_mask,
 * guideline8 and tv_display_floor in that order, returning the holder only when all three exist
 * and otherwise throwing with the first missing ID's name.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ItemMaskAndDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This reference lets callers read or set the checked state directly; bind itself leaves that
   * state unchanged.
   */
  @NonNull
  public final CheckBox cbxMask;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final TextView tvDisplayFloor;

  private ItemMaskAndDataBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbxMask,
      @NonNull Guideline guideline8, @NonNull TextView tvDisplayFloor) {
    this.rootView = rootView;
    this.cbxMask = cbxMask;
    this.guideline8 = guideline8;
    this.tvDisplayFloor = tvDisplayFloor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaskAndDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaskAndDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mask_and_data, parent, false);
    // Requires a non-null parent whenever attachToParent is true; the inflater itself never
    // attaches, because false is passed above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaskAndDataBinding bind(@NonNull View rootView) {
    int id;
    // A missing guideline8 fails binding just as a missing visible view does, since every lookup
    // here is required.
    missingId: {
      id = R.id.cbx_mask;
      CheckBox cbxMask = ViewBindings.findChildViewById(rootView, id);
      if (cbxMask == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.tv_display_floor;
      TextView tvDisplayFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayFloor == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ItemMaskAndDataBinding((ConstraintLayout) rootView, cbxMask, guideline8,
          tvDisplayFloor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
