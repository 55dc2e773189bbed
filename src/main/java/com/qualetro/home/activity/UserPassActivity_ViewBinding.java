/*
 * Assigns UserPassActivity's four view fields from the layout and clears them on unbind. Each
 * lookup throws if the id is missing or the view has another type. A second unbind throws
 * IllegalStateException, because the first one sets target to null before clearing the fields.
 */
package com.qualetro.home.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualetro.home.R;

public class UserPassActivity_ViewBinding implements Unbinder {
  private UserPassActivity target;

  @UiThread
  public UserPassActivity_ViewBinding(UserPassActivity target, View source) {
    this.target = target;

    target.newPsw = Utils.findRequiredViewAsType(source, R.id.newPsw, "field 'newPsw'", EditText.class);
    target.secondPsw = Utils.findRequiredViewAsType(source, R.id.secondPsw, "field 'secondPsw'", EditText.class);
    target.setPsw = Utils.findRequiredViewAsType(source, R.id.setPsw, "field 'setPsw'", Button.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPsw = null;
    target.secondPsw = null;
    target.setPsw = null;
    target.back = null;
  }
}
