/*
 * Fills ChooseBleUpdateActivity's back icon and refresh layout from a root view and nulls them on
 * unbind. Each lookup throws if the id is missing or the view has another type. unbind clears its
 * target first, so calling it twice throws.
 */
package com.qualetro.bleset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChooseBleUpdateActivity_ViewBinding implements Unbinder {
  private ChooseBleUpdateActivity target;

  @UiThread
  public ChooseBleUpdateActivity_ViewBinding(ChooseBleUpdateActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The other views of that screen, such as the device list, are looked up by the activity
    // itself and are not set here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBleUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.refreshLayout = null;
  }
}
