/*
 * Assigns ConfigCardActivity's five view fields from required, type-checked lookups by id in the
 * source view, and sets them back to null on unbind. The stored activity reference doubles as the
 * bound flag: unbind takes it, clears it, and throws if it was already null.
 */
package com.qualetro.bleset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConfigCardActivity_ViewBinding implements Unbinder {
  private ConfigCardActivity activity;

  @UiThread
  public ConfigCardActivity_ViewBinding(ConfigCardActivity target, View source) {
    this.activity = target;

    target.basic = Utils.findRequiredViewAsType(source, R.id.config_basic, "field 'basic'", TextView.class);
    target.advanced = Utils.findRequiredViewAsType(source, R.id.config_advanced, "field 'advanced'", TextView.class);
    target.read = Utils.findRequiredViewAsType(source, R.id.config_read, "field 'read'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.floor = Utils.findRequiredViewAsType(source, R.id.config_floor, "field 'floor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigCardActivity target = this.activity;
    // Guards against a second unbind, since the first one clears activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.basic = null;
    target.advanced = null;
    target.read = null;
    target.back = null;
    target.floor = null;
  }
}
