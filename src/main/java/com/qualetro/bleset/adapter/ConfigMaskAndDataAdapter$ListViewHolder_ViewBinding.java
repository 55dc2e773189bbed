/*
 * Fills the five view fields of a ConfigMaskAndDataAdapter row holder from its item view by id,
 * failing when a view is missing or has the wrong type, and sets them back to null on unbind.
 */
package com.qualetro.bleset.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualetro.bleset.R;

public class ConfigMaskAndDataAdapter$ListViewHolder_ViewBinding implements Unbinder {
    private ConfigMaskAndDataAdapter.ListViewHolder target;

    @UiThread
    public ConfigMaskAndDataAdapter$ListViewHolder_ViewBinding(ConfigMaskAndDataAdapter.ListViewHolder target,
            View source) {
        this.target = target;

        target.phy = Utils.findRequiredViewAsType(source, R.id.phy, "field 'phy'", TextView.class);
        target.ck_mask_a = Utils.findRequiredViewAsType(source, R.id.ck_mask_a, "field 'ck_mask_a'", CheckBox.class);
        target.ck_mask_b = Utils.findRequiredViewAsType(source, R.id.ck_mask_b, "field 'ck_mask_b'", CheckBox.class);
        // ll_cbx_mask_b is the column B container that the adapter hides when maskB is empty.
        target.ll_cbx_mask_b = Utils.findRequiredViewAsType(source, R.id.ll_cbx_mask_b, "field 'll_cbx_mask_b'", LinearLayout.class);
        // display receives the row's text from dataList when the row is bound.
        target.display = Utils.findRequiredViewAsType(source, R.id.display, "field 'display'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfigMaskAndDataAdapter.ListViewHolder target = this.target;
        // Unbinding twice throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phy = null;
        target.ck_mask_a = null;
        target.ck_mask_b = null;
        target.ll_cbx_mask_b = null;
        target.display = null;
    }
}
