/*
 * Fills BleUpdateActivity's four view fields from a root view and nulls them on unbind. Each
 * lookup throws if the id is absent or the view is of another type. Because unbind clears the
 * target first, it can succeed only once.
 */
package com.qualetro.bleset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BleUpdateActivity_ViewBinding implements Unbinder {
  private BleUpdateActivity target;

  @UiThread
  public BleUpdateActivity_ViewBinding(BleUpdateActivity target, View source) {
    this.target = target;

    target.file = Utils.findRequiredViewAsType(source, R.id.file, "field 'file'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.per = Utils.findRequiredViewAsType(source, R.id.per, "field 'per'", TextView.class);
    // The field update holds the ProgressBar with id pb_update, not a text view.
    target.update = Utils.findRequiredViewAsType(source, R.id.pb_update, "field 'update'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BleUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.file = null;
    target.back = null;
    target.per = null;
    target.update = null;
  }
}
