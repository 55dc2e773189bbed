/*
 * Fills the four view fields of BleConfigActivity from a root view and clears them again. The
 * constructor looks up each id and casts it to the field's type; findRequiredViewAsType throws if
 * a view is absent or of another type. unbind works once: it drops the target first, so a second
 * call fails.
 */
package com.qualetro.bleset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BleConfigActivity_ViewBinding implements Unbinder {
  private BleConfigActivity target;

  @UiThread
  public BleConfigActivity_ViewBinding(BleConfigActivity target, View source) {
    this.target = target;

    target.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", LinearLayout.class);
    target.config = Utils.findRequiredViewAsType(source, R.id.config, "field 'config'", LinearLayout.class);
    target.get = Utils.findRequiredViewAsType(source, R.id.get, "field 'get'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BleConfigActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.update = null;
    target.config = null;
    target.get = null;
    target.back = null;
  }
}
