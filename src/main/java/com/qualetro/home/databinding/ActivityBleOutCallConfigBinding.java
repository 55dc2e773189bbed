/*
 * Gives typed access to the seventeen views of the activity_ble_out_call_config layout: a
 * ConstraintLayout root, a button, a MaterialToolbar and groups of TextViews and LinearLayouts.
 * Callers get an instance either by inflating the layout or by passing an already inflated view to
 * bind; both end in bind. bind looks up all sixteen children in a fixed order, then passes them to
 * the private constructor in the same order. If a lookup fails, bind throws for that id and does
 * not go on. After that, a maintainer adding a view to the layout must add a field, a constructor
 * parameter, a lookup and a constructor argument together.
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

public final class ActivityBleOutCallConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * address is a TextView, while addressView below is a separate LinearLayout with its own id.
   */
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
   * The et-prefixed fields are typed here as TextView. Code that needs a narrower type must cast
   * them, and that cast fails if the layout view does not match.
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
   * This field is typed as MaterialToolbar, so the toolbar view in the layout must be that class
   * or a subclass for bind's assignment to work.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The parameters are in the same order as the arguments in bind's call. Since most of them are
   * TextView or LinearLayout, swapping two of the same type would still compile but would give the
   * wrong view to a field.
   */
  private ActivityBleOutCallConfigBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityBleOutCallConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root does not take its layout parameters from a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleOutCallConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent afterwards only when attachToParent is
    // true. In that case parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_ble_out_call_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleOutCallConfigBinding bind(@NonNull View rootView) {
    // Before each findChildViewById, id is set to the id being sought, so once control leaves the
    // labelled block, id is the one that was not found. For example, if the first six lookups
    // succeed and cell_view is missing, the break happens with id equal to R.id.cell_view. The
    // later ten lookups are then skipped.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_view;
      // The local variable's type decides the type that findChildViewById returns. If the view
      // with this id is not a LinearLayout, the assignment throws ClassCastException rather than
      // reaching the missing-id path.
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have returned non-null. The root must be a
      // ConstraintLayout for this cast to succeed.
      return new ActivityBleOutCallConfigBinding((ConstraintLayout) rootView, address, addressView,
          blockTitle, blockView, btnSure, cellTitle, cellView, etBlock, etCell, etLift, etLiftGroup,
          liftsGroupTitle, liftsGroupView, liftsTitle, liftsView, toolbar);
    }
    // The message uses the resource name rather than the raw integer id, so the log shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
