/*
 * Binds the two views of a PropertyListAdapter.PropertyViewHolder and later releases them,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by id in the
 * source view and assigns it to the holder, and unbind sets both back to null.
 */
package com.qualetro.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualetro.home.R;

public class PropertyListAdapter$PropertyViewHolder_ViewBinding implements Unbinder {
  private PropertyListAdapter.PropertyViewHolder target;

  @UiThread
  public PropertyListAdapter$PropertyViewHolder_ViewBinding(
      PropertyListAdapter.PropertyViewHolder target, View source) {
    this.target = target;

    target.prIcon = Utils.findRequiredViewAsType(source, R.id.id_pr_icon, "field 'prIcon'", ImageView.class);
    target.prTxt = Utils.findRequiredViewAsType(source, R.id.id_txt_prText, "field 'prTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyListAdapter.PropertyViewHolder target = this.target;
    // Clearing target first makes unbind work only once: a second call sees null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prIcon = null;
    target.prTxt = null;
  }
}
