/*
 * Fills BleFileActivity's three view fields from a root view and nulls them on unbind. Each lookup
 * throws if the id is missing or the view has another type. A second unbind throws because the
 * target is already cleared.
 */
package com.qualetro.bleset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BleFileActivity_ViewBinding implements Unbinder {
  private BleFileActivity target;

  @UiThread
  public BleFileActivity_ViewBinding(BleFileActivity target, View source) {
    this.target = target;

    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", TextView.class);
    // The field named update is bound to the view with id tv_update.
    target.update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'update'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BleFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.download = null;
    target.update = null;
    target.back = null;
  }
}
