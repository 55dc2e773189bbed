/*
 * Binds six views of a LoginActivity layout to the activity's fields and clears them again. The
 * constructor looks each view up by resource id through Butter Knife's required-view helper, which
 * throws when an id is missing or the view has another type. unbind() nulls the same fields so the
 * activity no longer holds the views.
 */
package com.qualetro.home.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualetro.home.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'phone'", EditText.class);
    target.pwdInput = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'pwdInput'", EditText.class);
    target.regis_back = Utils.findRequiredViewAsType(source, R.id.regis_back, "field 'regis_back'", ImageView.class);
    target.toRegis = Utils.findRequiredViewAsType(source, R.id.txt_reg, "field 'toRegis'", TextView.class);
    // The login field takes the view with id text_right, so the field name and the id differ here.
    target.login = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'login'", TextView.class);
    target.fgtPass = Utils.findRequiredViewAsType(source, R.id.login_forget, "field 'fgtPass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind() throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.pwdInput = null;
    target.regis_back = null;
    target.toRegis = null;
    target.login = null;
    target.fgtPass = null;
  }
}
