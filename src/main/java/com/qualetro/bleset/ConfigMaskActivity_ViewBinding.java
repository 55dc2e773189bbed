/*
 * Attaches ConfigMaskActivity's send and mask-B text views and its back image to the views with
 * those IDs under the source view, failing if one is missing or has the wrong type. unbind sets
 * the fields back to null. A second unbind throws IllegalStateException because target is already
 * cleared.
 */
package com.qualetro.bleset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConfigMaskActivity_ViewBinding implements Unbinder {
  private ConfigMaskActivity target;

  @UiThread
  public ConfigMaskActivity_ViewBinding(ConfigMaskActivity target, View source) {
    this.target = target;

    target.send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'send'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'back'", ImageView.class);
    target.tvMaskB = Utils.findRequiredViewAsType(source, R.id.tv_maskb, "field 'tvMaskB'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigMaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.send = null;
    target.back = null;
    target.tvMaskB = null;
  }
}
