/*
 * Gives typed access to the seventeen named children of the activity_open_door_setting layout, so
 * callers use fields instead of repeated id lookups. Either inflate overload inflates the layout
 * and passes the root to bind. bind resolves every child by id and only then calls the private
 * constructor, so a layout missing any child ends in an exception rather than a binding with empty
 * fields. The children form three parallel groups (auto, manual, wobble), each a RelativeLayout
 * with name and message TextViews and a Switch, plus tip, title, container, password and toolbar
 * views.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityOpenDoorSettingBinding implements ViewBinding {
  /**
   * Holds the root passed to bind and is exposed only through getRoot; bind casts it to
   * ConstraintLayout, so a layout whose top element is another type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bleAuto;

  @NonNull
  public final TextView bleAutoMessage;

  @NonNull
  public final TextView bleAutoName;

  /**
   * One of three Switch fields; bleManualRadio and bleWobbleRadio sit in the matching manual and
   * wobble groups, and nothing in this class ties their checked states together.
   */
  @NonNull
  public final Switch bleAutoRadio;

  @NonNull
  public final RelativeLayout bleManual;

  @NonNull
  public final TextView bleManualMessage;

  @NonNull
  public final TextView bleManualName;

  @NonNull
  public final Switch bleManualRadio;

  @NonNull
  public final TextView bleTip;

  @NonNull
  public final TextView bleTitle;

  @NonNull
  public final LinearLayout bleView;

  @NonNull
  public final RelativeLayout bleWobble;

  @NonNull
  public final TextView bleWobbleMessage;

  @NonNull
  public final TextView bleWobbleName;

  @NonNull
  public final Switch bleWobbleRadio;

  @NonNull
  public final TextView minePassword;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found; each
   * field is final and is never reassigned afterwards.
   */
  private ActivityOpenDoorSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bleAuto, @NonNull TextView bleAutoMessage,
      @NonNull TextView bleAutoName, @NonNull Switch bleAutoRadio,
      @NonNull RelativeLayout bleManual, @NonNull TextView bleManualMessage,
      @NonNull TextView bleManualName, @NonNull Switch bleManualRadio, @NonNull TextView bleTip,
      @NonNull TextView bleTitle, @NonNull LinearLayout bleView,
      @NonNull RelativeLayout bleWobble, @NonNull TextView bleWobbleMessage,
      @NonNull TextView bleWobbleName, @NonNull Switch bleWobbleRadio,
      @NonNull TextView minePassword, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bleAuto = bleAuto;
    this.bleAutoMessage = bleAutoMessage;
    this.bleAutoName = bleAutoName;
    this.bleAutoRadio = bleAutoRadio;
    this.bleManual = bleManual;
    this.bleManualMessage = bleManualMessage;
    this.bleManualName = bleManualName;
    this.bleManualRadio = bleManualRadio;
    this.bleTip = bleTip;
    this.bleTitle = bleTitle;
    this.bleView = bleView;
    this.bleWobble = bleWobble;
    this.bleWobbleMessage = bleWobbleMessage;
    this.bleWobbleName = bleWobbleName;
    this.bleWobbleRadio = bleWobbleRadio;
    this.minePassword = minePassword;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed narrowly so callers can use
   * ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityOpenDoorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it supplies layout params for the root; attachToParent true requires a
   * non-null parent, since the root is then added to it directly.
   */
  @NonNull
  public static ActivityOpenDoorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so LayoutInflater never attaches by itself; with true it would
    // return the parent instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_open_door_setting, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout's own top view while still
      // honouring attachToParent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each expected id in a fixed order and builds the binding
   * only if all seventeen are present; it also works on a view inflated elsewhere, as long as that
   * view is a ConstraintLayout containing every id.
   */
  @NonNull
  public static ActivityOpenDoorSettingBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // id is assigned before each lookup, so when a break leaves this block it still holds the id
    // that failed; for example, with ble_auto and ble_tip both absent the block exits at ble_auto
    // and only that id is reported.
    missingId: {
      id = R.id.ble_auto;
      RelativeLayout bleAuto = ViewBindings.findChildViewById(rootView, id);
      if (bleAuto == null) {
        break missingId;
      }

      id = R.id.ble_auto_message;
      TextView bleAutoMessage = ViewBindings.findChildViewById(rootView, id);
      if (bleAutoMessage == null) {
        break missingId;
      }

      id = R.id.ble_auto_name;
      TextView bleAutoName = ViewBindings.findChildViewById(rootView, id);
      if (bleAutoName == null) {
        break missingId;
      }

      id = R.id.ble_auto_radio;
      Switch bleAutoRadio = ViewBindings.findChildViewById(rootView, id);
      if (bleAutoRadio == null) {
        break missingId;
      }

      id = R.id.ble_manual;
      RelativeLayout bleManual = ViewBindings.findChildViewById(rootView, id);
      if (bleManual == null) {
        break missingId;
      }

      id = R.id.ble_manual_message;
      TextView bleManualMessage = ViewBindings.findChildViewById(rootView, id);
      if (bleManualMessage == null) {
        break missingId;
      }

      id = R.id.ble_manual_name;
      TextView bleManualName = ViewBindings.findChildViewById(rootView, id);
      if (bleManualName == null) {
        break missingId;
      }

      id = R.id.ble_manual_radio;
      Switch bleManualRadio = ViewBindings.findChildViewById(rootView, id);
      if (bleManualRadio == null) {
        break missingId;
      }

      id = R.id.ble_tip;
      TextView bleTip = ViewBindings.findChildViewById(rootView, id);
      if (bleTip == null) {
        break missingId;
      }

      id = R.id.ble_title;
      TextView bleTitle = ViewBindings.findChildViewById(rootView, id);
      if (bleTitle == null) {
        break missingId;
      }

      id = R.id.ble_view;
      LinearLayout bleView = ViewBindings.findChildViewById(rootView, id);
      if (bleView == null) {
        break missingId;
      }

      id = R.id.ble_wobble;
      RelativeLayout bleWobble = ViewBindings.findChildViewById(rootView, id);
      if (bleWobble == null) {
        break missingId;
      }

      id = R.id.ble_wobble_message;
      TextView bleWobbleMessage = ViewBindings.findChildViewById(rootView, id);
      if (bleWobbleMessage == null) {
        break missingId;
      }

      id = R.id.ble_wobble_name;
      TextView bleWobbleName = ViewBindings.findChildViewById(rootView, id);
      if (bleWobbleName == null) {
        break missingId;
      }

      id = R.id.ble_wobble_radio;
      Switch bleWobbleRadio = ViewBindings.findChildViewById(rootView, id);
      if (bleWobbleRadio == null) {
        break missingId;
      }

      id = R.id.mine_password;
      TextView minePassword = ViewBindings.findChildViewById(rootView, id);
      if (minePassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout, even though all children were found.
      return new ActivityOpenDoorSettingBinding((ConstraintLayout) rootView, bleAuto,
          bleAutoMessage, bleAutoName, bleAutoRadio, bleManual, bleManualMessage, bleManualName,
          bleManualRadio, bleTip, bleTitle, bleView, bleWobble, bleWobbleMessage, bleWobbleName,
          bleWobbleRadio, minePassword, toolbar);
    }
    // Turns the failing integer id into its resource name, such as com.qualetro.home:id/toolbar,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, matching the non-null contract that any absent field would
    // otherwise break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
