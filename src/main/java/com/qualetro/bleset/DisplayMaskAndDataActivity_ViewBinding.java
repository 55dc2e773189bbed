/*
 * Fills DisplayMaskAndDataActivity's back and tvMaskB fields from views found by id under the
 * given root view, and nulls them again on unbind.
 */
package com.qualetro.bleset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DisplayMaskAndDataActivity_ViewBinding implements Unbinder {
  private DisplayMaskAndDataActivity target;

  @UiThread
  public DisplayMaskAndDataActivity_ViewBinding(DisplayMaskAndDataActivity target, View source) {
    this.target = target;

    // Each lookup is required, so an absent id or a view of the wrong type raises an exception
    // when binding.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvMaskB = Utils.findRequiredViewAsType(source, R.id.tvMaskB, "field 'tvMaskB'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayMaskAndDataActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvMaskB = null;
  }
}
