/*
 * Binds Start_Main's view fields to the views in its layout and clears them again. The constructor
 * looks up each id in source and casts the view to the field's type; findRequiredViewAsType throws
 * an exception naming the field when a view is missing or has a different type. unbind may run
 * only once per binding.
 */
package com.qualetro.home.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualetro.home.R;

public class Start_Main_ViewBinding implements Unbinder {
  private Start_Main target;

  @UiThread
  public Start_Main_ViewBinding(Start_Main target, View source) {
    this.target = target;

    target.open = Utils.findRequiredViewAsType(source, R.id.open, "field 'open'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", ImageView.class);
    target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", ImageView.class);
    target.start_main_linearLayout_open = Utils.findRequiredViewAsType(source, R.id.start_main_linearLayout_open, "field 'start_main_linearLayout_open'", LinearLayout.class);
    target.start_main_linearLayout_sale = Utils.findRequiredViewAsType(source, R.id.start_main_linearLayout_sale, "field 'start_main_linearLayout_sale'", LinearLayout.class);
    target.start_main_linearLayout_person = Utils.findRequiredViewAsType(source, R.id.start_main_linearLayout_person, "field 'start_main_linearLayout_person'", LinearLayout.class);
    target.txt_open = Utils.findRequiredViewAsType(source, R.id.txt_open, "field 'txt_open'", TextView.class);
    target.txt_sale = Utils.findRequiredViewAsType(source, R.id.txt_sale, "field 'txt_sale'", TextView.class);
    target.txt_me = Utils.findRequiredViewAsType(source, R.id.txt_me, "field 'txt_me'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Start_Main target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as used, so the null check above
    // rejects any later call with IllegalStateException.
    this.target = null;

    target.open = null;
    target.message = null;
    target.person = null;
    target.start_main_linearLayout_open = null;
    target.start_main_linearLayout_sale = null;
    target.start_main_linearLayout_person = null;
    target.txt_open = null;
    target.txt_sale = null;
    target.txt_me = null;
  }
}
