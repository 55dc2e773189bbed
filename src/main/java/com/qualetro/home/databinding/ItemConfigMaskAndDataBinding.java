/*
 * Binds the item_config_mask_and_data layout: a ConstraintLayout root with two CheckBoxes, two
 * LinearLayouts and two TextViews. inflate builds the tree and delegates to bind. bind looks up
 * all six children in a fixed order and builds the holder only when each one is present. Each of
 * the six views becomes a final public field, set once in the constructor.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ItemConfigMaskAndDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbxMaskA;

  @NonNull
  public final CheckBox cbxMaskB;

  /**
   * A LinearLayout looked up separately from cbxMaskA; bind does not check how the two are nested.
   */
  @NonNull
  public final LinearLayout llCbxMaskA;

  @NonNull
  public final LinearLayout llCbxMaskB;

  @NonNull
  public final TextView tvDisplayFloor;

  @NonNull
  public final TextView tvPhyNum;

  private ItemConfigMaskAndDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbxMaskA, @NonNull CheckBox cbxMaskB, @NonNull LinearLayout llCbxMaskA,
      @NonNull LinearLayout llCbxMaskB, @NonNull TextView tvDisplayFloor,
      @NonNull TextView tvPhyNum) {
    this.rootView = rootView;
    this.cbxMaskA = cbxMaskA;
    this.cbxMaskB = cbxMaskB;
    this.llCbxMaskA = llCbxMaskA;
    this.llCbxMaskB = llCbxMaskB;
    this.tvDisplayFloor = tvDisplayFloor;
    this.tvPhyNum = tvPhyNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigMaskAndDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfigMaskAndDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent, so the addView below is the only place
    // the root joins parent.
    View root = inflater.inflate(R.layout.item_config_mask_and_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfigMaskAndDataBinding bind(@NonNull View rootView) {
    // Finds each required child in turn; the first missing one is reported by its ID.
    int id;
    // The six lookups run in this order: the checkboxes, then the LinearLayouts, then the
    // TextViews. The first null stops the rest, so only one missing ID is reported per call.
    missingId: {
      id = R.id.cbx_mask_a;
      CheckBox cbxMaskA = ViewBindings.findChildViewById(rootView, id);
      if (cbxMaskA == null) {
        break missingId;
      }

      id = R.id.cbx_mask_b;
      CheckBox cbxMaskB = ViewBindings.findChildViewById(rootView, id);
      if (cbxMaskB == null) {
        break missingId;
      }

      id = R.id.ll_cbx_mask_a;
      LinearLayout llCbxMaskA = ViewBindings.findChildViewById(rootView, id);
      if (llCbxMaskA == null) {
        break missingId;
      }

      id = R.id.ll_cbx_mask_b;
      LinearLayout llCbxMaskB = ViewBindings.findChildViewById(rootView, id);
      if (llCbxMaskB == null) {
        break missingId;
      }

      // Worked case: with all four earlier views present and tv_display_floor absent, id is
      // R.id.tv_display_floor when the break fires, and tv_phy_num is never searched for.
      id = R.id.tv_display_floor;
      TextView tvDisplayFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayFloor == null) {
        break missingId;
      }

      id = R.id.tv_phy_num;
      TextView tvPhyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhyNum == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new ItemConfigMaskAndDataBinding((ConstraintLayout) rootView, cbxMaskA, cbxMaskB,
          llCbxMaskA, llCbxMaskB, tvDisplayFloor, tvPhyNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
