/*
 * Binds the recycler view and back image of a CloudGate layout to its fields and nulls them in
 * unbind(). Butter Knife's required-view lookup throws when an id is missing or the view is of
 * another type.
 */
package com.qualetro.home.activity.open;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualetro.home.R;

public class CloudGate_ViewBinding implements Unbinder {
  private CloudGate target;

  @UiThread
  public CloudGate_ViewBinding(CloudGate target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudGate target = this.target;
    // A second unbind() throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivBack = null;
  }
}
