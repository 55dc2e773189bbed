/*
 * Binds the activity_register layout to a ConstraintLayout root and nine typed children: two
 * AppCompatButton views, six ClearEditText inputs and a Toolbar. The inflate overloads create the
 * tree and hand it to bind, and bind alone serves callers that already hold the view. Because the
 * constructor is private, every instance passes through bind's checks. Either bind returns a fully
 * populated binding or it throws, so no binding ever exists with only part of its views.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.qualetro.home.views.ClearEditText;

/**
 *  注册画面
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor, and bind never passes null, so callers
   * can use the fields without null checks.
   */
  @NonNull
  public final AppCompatButton ctvVerify;

  @NonNull
  public final ClearEditText etVerificationCode;

  @NonNull
  public final ClearEditText loginEditText2;

  @NonNull
  public final ClearEditText loginEditText3;

  @NonNull
  public final ClearEditText nickName;

  @NonNull
  public final ClearEditText realname;

  @NonNull
  public final AppCompatButton regisNext;

  @NonNull
  public final ClearEditText regisPutphone;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton ctvVerify, @NonNull ClearEditText etVerificationCode,
      @NonNull ClearEditText loginEditText2, @NonNull ClearEditText loginEditText3,
      @NonNull ClearEditText nickName, @NonNull ClearEditText realname,
      @NonNull AppCompatButton regisNext, @NonNull ClearEditText regisPutphone,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ctvVerify = ctvVerify;
    this.etVerificationCode = etVerificationCode;
    this.loginEditText2 = loginEditText2;
    this.loginEditText3 = loginEditText3;
    this.nickName = nickName;
    this.realname = realname;
    this.regisNext = regisNext;
    this.regisPutphone = regisPutphone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The returned root has no parent until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root view, which bind needs.
    // Passing parent still lets the root's layout_* attributes be resolved against it.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // When true, parent must not be null. The root is then added as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order. The first null exits the labeled block with id still holding
    // that view's id, which skips the remaining searches and the constructor call.
    missingId: {
      id = R.id.ctv_verify;
      AppCompatButton ctvVerify = ViewBindings.findChildViewById(rootView, id);
      if (ctvVerify == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      // ClearEditText comes from the app's own views package. The lookup result is cast to it at
      // this assignment, so a view with this id that is of another class fails here with
      // ClassCastException instead of taking the missing-id path.
      ClearEditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.login_editText2;
      ClearEditText loginEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (loginEditText2 == null) {
        break missingId;
      }

      id = R.id.login_editText3;
      ClearEditText loginEditText3 = ViewBindings.findChildViewById(rootView, id);
      if (loginEditText3 == null) {
        break missingId;
      }

      id = R.id.nick_name;
      ClearEditText nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.realname;
      ClearEditText realname = ViewBindings.findChildViewById(rootView, id);
      if (realname == null) {
        break missingId;
      }

      id = R.id.regis_next;
      AppCompatButton regisNext = ViewBindings.findChildViewById(rootView, id);
      if (regisNext == null) {
        break missingId;
      }

      id = R.id.regis_putphone;
      ClearEditText regisPutphone = ViewBindings.findChildViewById(rootView, id);
      if (regisPutphone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type fails
      // here with ClassCastException.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, ctvVerify,
          etVerificationCode, loginEditText2, loginEditText3, nickName, realname, regisNext,
          regisPutphone, toolbar);
    }
    // A missing view is reported as a NullPointerException whose message carries the resource
    // name. For example, a layout that lacks regis_next gives a message ending in id/regis_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
