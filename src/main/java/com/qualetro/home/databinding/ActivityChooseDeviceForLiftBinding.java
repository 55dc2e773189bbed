/*
 * Holds typed references to the views of the activity_choose_device_for_lift layout: a
 * ConstraintLayout root containing a MaterialToolbar, an AppCompatButton, five LinearLayouts and
 * nine TextViews. Callers get an instance either through inflate, which inflates the layout and
 * then calls bind, or by passing an already inflated root straight to bind. bind looks up sixteen
 * child ids in a fixed order and constructs the object only when every lookup succeeds, so every
 * public field is non-null afterwards.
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

public final class ActivityChooseDeviceForLiftBinding implements ViewBinding {
  /**
   * Top view of the layout, private and exposed only through getRoot; bind casts the passed root
   * to ConstraintLayout before storing it here.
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

  @NonNull
  public final TextView deviceTitle;

  @NonNull
  public final LinearLayout deviceView;

  @NonNull
  public final TextView etBlock;

  @NonNull
  public final TextView etCell;

  @NonNull
  public final TextView etDevice;

  @NonNull
  public final TextView etLift;

  @NonNull
  public final TextView liftsTitle;

  @NonNull
  public final LinearLayout liftsView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only route to an instance; the constructor stores the references as
   * given and checks nothing itself.
   */
  private ActivityChooseDeviceForLiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull LinearLayout addressView, @NonNull TextView blockTitle,
      @NonNull LinearLayout blockView, @NonNull AppCompatButton btnSure,
      @NonNull TextView cellTitle, @NonNull LinearLayout cellView, @NonNull TextView deviceTitle,
      @NonNull LinearLayout deviceView, @NonNull TextView etBlock, @NonNull TextView etCell,
      @NonNull TextView etDevice, @NonNull TextView etLift, @NonNull TextView liftsTitle,
      @NonNull LinearLayout liftsView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.address = address;
    this.addressView = addressView;
    this.blockTitle = blockTitle;
    this.blockView = blockView;
    this.btnSure = btnSure;
    this.cellTitle = cellTitle;
    this.cellView = cellView;
    this.deviceTitle = deviceTitle;
    this.deviceView = deviceView;
    this.etBlock = etBlock;
    this.etCell = etCell;
    this.etDevice = etDevice;
    this.etLift = etLift;
    this.liftsTitle = liftsTitle;
    this.liftsView = liftsView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static ActivityChooseDeviceForLiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseDeviceForLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, when non-null, only supplies layout params, and
    // attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_choose_device_for_lift, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Searches the views inside rootView with ViewBindings.findChildViewById, one id at a time in
   * the order written below; a later id is never looked up once an earlier one fails.
   */
  @NonNull
  public static ActivityChooseDeviceForLiftBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.address;
      // If a view under an id has a different class than the declared local type, the assignment
      // throws ClassCastException instead of taking the missing-view path.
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

      id = R.id.device_title;
      TextView deviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceTitle == null) {
        break missingId;
      }

      id = R.id.device_view;
      LinearLayout deviceView = ViewBindings.findChildViewById(rootView, id);
      if (deviceView == null) {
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

      id = R.id.et_device;
      TextView etDevice = ViewBindings.findChildViewById(rootView, id);
      if (etDevice == null) {
        break missingId;
      }

      id = R.id.et_lift;
      TextView etLift = ViewBindings.findChildViewById(rootView, id);
      if (etLift == null) {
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root class throws
      // ClassCastException here even when all sixteen children were found.
      return new ActivityChooseDeviceForLiftBinding((ConstraintLayout) rootView, address,
          addressView, blockTitle, blockView, btnSure, cellTitle, cellView, deviceTitle,
          deviceView, etBlock, etCell, etDevice, etLift, liftsTitle, liftsView, toolbar);
    }
    // Worked case: address and address_view are found but block_title is not, so id is
    // R.id.block_title and getResourceName yields a name in the package:type/entry form ending in
    // id/block_title; only that first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
