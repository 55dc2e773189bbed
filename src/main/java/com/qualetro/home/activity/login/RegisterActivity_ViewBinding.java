/*
 * Binds nine views of a RegisterActivity layout to the activity's fields and clears them in
 * unbind(). Each lookup uses Butter Knife's required-view helper, which throws when an id is
 * absent or the view is of another type. Field names do not always match ids, so a change to
 * either side must keep each pairing below.
 */
package com.qualetro.home.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualetro.home.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.login_name = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'login_name'", EditText.class);
    target.login_username = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'login_username'", EditText.class);
    // login_editText3 takes the login_usernametwo view and login_editText2 takes login_password,
    // so these field names do not follow their ids.
    target.login_editText3 = Utils.findRequiredViewAsType(source, R.id.login_usernametwo, "field 'login_editText3'", EditText.class);
    target.login_editText2 = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'login_editText2'", EditText.class);
    target.et_verification_code = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'et_verification_code'", EditText.class);
    target.regis_putphone = Utils.findRequiredViewAsType(source, R.id.regis_putphone, "field 'regis_putphone'", EditText.class);
    target.regis_next = Utils.findRequiredViewAsType(source, R.id.regis_next, "field 'regis_next'", TextView.class);
    target.ctv_verify = Utils.findRequiredViewAsType(source, R.id.ctv_verify, "field 'ctv_verify'", TextView.class);
    // Here regis_back must be a TextView, while the login binding casts the same id to ImageView,
    // so each layout has to use the type its own binding expects.
    target.regis_back = Utils.findRequiredViewAsType(source, R.id.regis_back, "field 'regis_back'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // unbind() works once; clearing target first makes any second call throw before a field is
    // touched.
    this.target = null;

    target.login_name = null;
    target.login_username = null;
    target.login_editText3 = null;
    target.login_editText2 = null;
    target.et_verification_code = null;
    target.regis_putphone = null;
    target.regis_next = null;
    target.ctv_verify = null;
    target.regis_back = null;
  }
}
