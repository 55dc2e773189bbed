/*
 * Connects a DisplayVisitorDataAdapter.ListViewHolder to its layout. The constructor looks up
 * three TextViews by id in the given source view and stores them in the holder's fields, and
 * unbind clears them again.
 */
package com.qualetro.bleset.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.qualetro.bleset.R;

public class DisplayVisitorDataAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private DisplayVisitorDataAdapter.ListViewHolder target;

  @UiThread
  public DisplayVisitorDataAdapter$ListViewHolder_ViewBinding(DisplayVisitorDataAdapter.ListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails here, and the quoted
    // field name appears in the error.
    target.phy = Utils.findRequiredViewAsType(source, R.id.phy, "field 'phy'", TextView.class);
    target.aDisplay = Utils.findRequiredViewAsType(source, R.id.aDisplay, "field 'aDisplay'", TextView.class);
    target.bDisplay = Utils.findRequiredViewAsType(source, R.id.bDisplay, "field 'bDisplay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayVisitorDataAdapter.ListViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phy = null;
    target.aDisplay = null;
    target.bDisplay = null;
  }
}
