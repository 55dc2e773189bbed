/*
 * Holds typed references to the views of the activity_get_lift_by_cell_group layout. inflate
 * expands the layout and hands the root to bind, which resolves sixteen descendants and wraps them
 * with the ConstraintLayout root in one immutable object. For block, cell, lift group and lifts it
 * holds a title TextView, an et TextView and a LinearLayout each. It also holds the address
 * TextView with its LinearLayout, the btnSure button and a MaterialToolbar. An instance is
 * returned only when every lookup succeeded; otherwise bind throws, naming the first absent ID.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityGetLiftByCellGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot; all other fields are descendants found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final TextView blockTitle;

  @NonNull
  public final LinearLayout blockView;

  @NonNull
  public final AppCompatButton btnSure;

  @NonNull
  public final TextView cellTitle;

  @NonNull
  public final LinearLayout cellView;

  /**
   * etBlock, etCell, etLift and etLiftGroup are typed as TextView. bind accepts any TextView
   * subclass under these IDs, and callers get only TextView methods without a cast.
   */
  @NonNull
  public final TextView etBlock;

  @NonNull
  public final TextView etCell;

  @NonNull
  public final TextView etLift;

  @NonNull
  public final TextView etLiftGroup;

  @NonNull
  public final TextView liftsGroupTitle;

  @NonNull
  public final LinearLayout liftsGroupView;

  @NonNull
  public final TextView liftsTitle;

  @NonNull
  public final LinearLayout liftsView;

  /**
   * MaterialToolbar extends the AppCompat Toolbar, so it can be passed wherever that Toolbar type
   * is expected.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only path to an instance and all sixteen fields come from lookups that
   * succeeded. Eleven parameters are TextView or LinearLayout, so the argument order in bind must
   * match this list, or views would be swapped with no compile error.
   */
  private ActivityGetLiftByCellGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull LinearLayout addressView, @NonNull TextView blockTitle,
      @NonNull LinearLayout blockView, @NonNull AppCompatButton btnSure,
      @NonNull TextView cellTitle, @NonNull LinearLayout cellView, @NonNull TextView etBlock,
      @NonNull TextView etCell, @NonNull TextView etLift, @NonNull TextView etLiftGroup,
      @NonNull TextView liftsGroupTitle, @NonNull LinearLayout liftsGroupView,
      @NonNull TextView liftsTitle, @NonNull LinearLayout liftsView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.address = address;
    this.addressView = addressView;
    this.blockTitle = blockTitle;
    this.blockView = blockView;
    this.btnSure = btnSure;
    this.cellTitle = cellTitle;
    this.cellView = cellView;
    this.etBlock = etBlock;
    this.etCell = etCell;
    this.etLift = etLift;
    this.etLiftGroup = etLiftGroup;
    this.liftsGroupTitle = liftsGroupTitle;
    this.liftsGroupView = liftsGroupView;
    this.liftsTitle = liftsTitle;
    this.liftsView = liftsView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetLiftByCellGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetLiftByCellGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching happens afterwards. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_get_lift_by_cell_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetLiftByCellGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block skips the return, so a binding is built only after every lookup
    // has succeeded.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_view;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.block_title;
      TextView blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = R.id.block_view;
      LinearLayout blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      // btnSure must be an AppCompatButton or a subclass. Another view class under btn_sure ends
      // bind with ClassCastException rather than the missing-view message.
      id = R.id.btn_sure;
      AppCompatButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cell_title;
      TextView cellTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellTitle == null) {
        break missingId;
      }

      id = R.id.cell_view;
      LinearLayout cellView = ViewBindings.findChildViewById(rootView, id);
      if (cellView == null) {
        break missingId;
      }

      id = R.id.et_block;
      TextView etBlock = ViewBindings.findChildViewById(rootView, id);
      if (etBlock == null) {
        break missingId;
      }

      id = R.id.et_cell;
      TextView etCell = ViewBindings.findChildViewById(rootView, id);
      if (etCell == null) {
        break missingId;
      }

      id = R.id.et_lift;
      TextView etLift = ViewBindings.findChildViewById(rootView, id);
      if (etLift == null) {
        break missingId;
      }

      id = R.id.et_lift_group;
      TextView etLiftGroup = ViewBindings.findChildViewById(rootView, id);
      if (etLiftGroup == null) {
        break missingId;
      }

      id = R.id.lifts_group_title;
      TextView liftsGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (liftsGroupTitle == null) {
        break missingId;
      }

      id = R.id.lifts_group_view;
      LinearLayout liftsGroupView = ViewBindings.findChildViewById(rootView, id);
      if (liftsGroupView == null) {
        break missingId;
      }

      id = R.id.lifts_title;
      TextView liftsTitle = ViewBindings.findChildViewById(rootView, id);
      if (liftsTitle == null) {
        break missingId;
      }

      id = R.id.lifts_view;
      LinearLayout liftsView = ViewBindings.findChildViewById(rootView, id);
      if (liftsView == null) {
        break missingId;
      }

      // Here R.id.toolbar must resolve to a MaterialToolbar. A plain AppCompat Toolbar under this
      // ID would fail the assignment with ClassCastException.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException for any other root
      // type.
      return new ActivityGetLiftByCellGroupBinding((ConstraintLayout) rootView, address, addressView,
          blockTitle, blockView, btnSure, cellTitle, cellView, etBlock, etCell, etLift, etLiftGroup,
          liftsGroupTitle, liftsGroupView, liftsTitle, liftsView, toolbar);
    }
    // id still names the failed lookup; for example, a layout without et_lift_group gives a
    // resource name ending in id/et_lift_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
