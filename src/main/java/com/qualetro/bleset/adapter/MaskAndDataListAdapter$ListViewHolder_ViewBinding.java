/*
 * Connects a MaskAndDataListAdapter.ListViewHolder to its layout. The constructor looks up the
 * CheckBox and TextView by id in the source view and stores them in the holder, and unbind sets
 * both fields to null.
 */
package com.qualetro.bleset.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.qualetro.bleset.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MaskAndDataListAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private MaskAndDataListAdapter.ListViewHolder target;

  @UiThread
  public MaskAndDataListAdapter$ListViewHolder_ViewBinding(MaskAndDataListAdapter.ListViewHolder target,
      View source) {
    this.target = target;

    target.ck_mask = Utils.findRequiredViewAsType(source, R.id.ck_mask, "field 'ck_mask'", CheckBox.class);
    target.display = Utils.findRequiredViewAsType(source, R.id.display, "field 'display'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaskAndDataListAdapter.ListViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ck_mask = null;
    target.display = null;
  }
}
