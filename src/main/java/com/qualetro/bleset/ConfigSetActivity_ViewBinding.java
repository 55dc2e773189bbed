/*
 * Attaches ConfigSetActivity's floor-count field and back image to the views with those IDs under
 * the source view, failing if one is missing or has the wrong type. unbind nulls both fields, and
 * a repeated unbind throws IllegalStateException.
 */
package com.qualetro.bleset;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConfigSetActivity_ViewBinding implements Unbinder {
  private ConfigSetActivity target;

  @UiThread
  public ConfigSetActivity_ViewBinding(ConfigSetActivity target, View source) {
    this.target = target;

    target.floorNum = Utils.findRequiredViewAsType(source, R.id.floor_num, "field 'floorNum'", EditText.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floorNum = null;
    target.back = null;
  }
}
