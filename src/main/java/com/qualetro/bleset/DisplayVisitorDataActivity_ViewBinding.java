/*
 * Fills DisplayVisitorDataActivity's back, send and tvMaskB fields from views found by id under
 * the given root view, and nulls them on unbind.
 */
package com.qualetro.bleset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DisplayVisitorDataActivity_ViewBinding implements Unbinder {
  private DisplayVisitorDataActivity target;

  @UiThread
  public DisplayVisitorDataActivity_ViewBinding(DisplayVisitorDataActivity target, View source) {
    this.target = target;

    // All three lookups are required: an absent id or a view of another type makes binding throw,
    // so the layout must provide each view.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
    target.tvMaskB = Utils.findRequiredViewAsType(source, R.id.tvMaskB, "field 'tvMaskB'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayVisitorDataActivity target = this.target;
    // Calling unbind a second time throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.send = null;
    target.tvMaskB = null;
  }
}
