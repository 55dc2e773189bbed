/*
 * Wires ChooseDeviceForLiftActivity's six view fields to views found by id in the given source
 * view, and sets them back to null on unbind. Each lookup is required and typed, so a missing id
 * or a wrong view class fails when binding rather than on first use.
 */
package com.qualetro.bleset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChooseDeviceForLiftActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ChooseDeviceForLiftActivity target;

  @UiThread
  public ChooseDeviceForLiftActivity_ViewBinding(ChooseDeviceForLiftActivity target, View source) {
    this.target = target;

    target.tv_block = Utils.findRequiredViewAsType(source, R.id.lift_tv_block, "field 'tv_block'", TextView.class);
    target.tv_cell = Utils.findRequiredViewAsType(source, R.id.lift_tv_cell, "field 'tv_cell'", TextView.class);
    target.tv_lift = Utils.findRequiredViewAsType(source, R.id.lift_tv_lift, "field 'tv_lift'", TextView.class);
    target.tv_device = Utils.findRequiredViewAsType(source, R.id.lift_tv_device, "field 'tv_device'", TextView.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.lift_btn_sure, "field 'btn_sure'", Button.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDeviceForLiftActivity target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_block = null;
    target.tv_cell = null;
    target.tv_lift = null;
    target.tv_device = null;
    target.btn_sure = null;
    target.back = null;
  }
}
