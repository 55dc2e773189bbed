/*
 * Fills DownloadFileActivity's item, remark and back fields from views found by id under the given
 * root view, and nulls them again on unbind.
 */
package com.qualetro.bleset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DownloadFileActivity_ViewBinding implements Unbinder {
  private DownloadFileActivity target;

  @UiThread
  public DownloadFileActivity_ViewBinding(DownloadFileActivity target, View source) {
    this.target = target;

    // Every lookup is required: an absent id or a view of another type makes binding throw, so the
    // layout must contain all three.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadFileActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.remark = null;
    target.back = null;
  }
}
