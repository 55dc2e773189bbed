/*
 * Binds LocalFileListActivity's back ImageView through a required, type-checked lookup and clears
 * it in unbind. unbind throws IllegalStateException if called twice, because the first call nulls
 * target.
 */
package com.qualetro.bleset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LocalFileListActivity_ViewBinding implements Unbinder {
  private LocalFileListActivity target;

  @UiThread
  public LocalFileListActivity_ViewBinding(LocalFileListActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalFileListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
  }
}
