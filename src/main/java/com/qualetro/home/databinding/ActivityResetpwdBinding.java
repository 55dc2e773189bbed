/*
 * Binds the activity_resetpwd layout: a ConstraintLayout root with fourteen required children.
 * These are five ImageView, three TextView, two AppCompatButton, three ClearEditText and one
 * MaterialToolbar. Both inflate overloads inflate the layout without attaching it, optionally add
 * it to the parent, and pass the root to bind. bind looks up all fourteen ids in a fixed order and
 * calls the private constructor only when every one is found. Each binding therefore holds a
 * complete set of non-null references into one view tree.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.qualetro.home.views.ClearEditText;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Instances come only from bind, because the constructor is private. A held binding keeps its root
 * and all fourteen children strongly reachable.
 */
public final class ActivityResetpwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Views with no input role, such as bg and the four line images, are still required. Removing
   * any of them from the layout makes bind throw.
   */
  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView codeTitle;

  @NonNull
  public final AppCompatButton ctvVerify;

  /**
   * The ClearEditText fields are cast from the lookup result when bind assigns them, so an id that
   * points at a view of another class throws ClassCastException there.
   */
  @NonNull
  public final ClearEditText etVerificationCode;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final ImageView line3;

  @NonNull
  public final ImageView lineV;

  @NonNull
  public final ClearEditText loginEditText2;

  @NonNull
  public final ClearEditText phone;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView pwdTitle;

  @NonNull
  public final AppCompatButton submit;

  /**
   * The view with the toolbar id in this layout must be a MaterialToolbar or a subclass, or the
   * assignment in bind fails.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityResetpwdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull TextView codeTitle, @NonNull AppCompatButton ctvVerify,
      @NonNull ClearEditText etVerificationCode, @NonNull ImageView line1, @NonNull ImageView line2,
      @NonNull ImageView line3, @NonNull ImageView lineV, @NonNull ClearEditText loginEditText2,
      @NonNull ClearEditText phone, @NonNull TextView phoneTitle, @NonNull TextView pwdTitle,
      @NonNull AppCompatButton submit, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bg = bg;
    this.codeTitle = codeTitle;
    this.ctvVerify = ctvVerify;
    this.etVerificationCode = etVerificationCode;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.lineV = lineV;
    this.loginEditText2 = loginEditText2;
    this.phone = phone;
    this.phoneTitle = phoneTitle;
    this.pwdTitle = pwdTitle;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetpwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root rather than parent. bind depends on
    // that, because it casts the root to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_resetpwd, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetpwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its search, so the first failed search breaks out with id naming
    // that view. For example, if line1 and line2 are found but line3 is not, id stays R.id.line3
    // and lineV, login_editText2, phone and the later views are never searched.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.code_title;
      TextView codeTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeTitle == null) {
        break missingId;
      }

      id = R.id.ctv_verify;
      AppCompatButton ctvVerify = ViewBindings.findChildViewById(rootView, id);
      if (ctvVerify == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      ClearEditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      ImageView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.lineV;
      ImageView lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.login_editText2;
      ClearEditText loginEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (loginEditText2 == null) {
        break missingId;
      }

      id = R.id.phone;
      ClearEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.pwd_title;
      TextView pwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (pwdTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only after all fourteen lookups return non-null. The cast fails with
      // ClassCastException unless the root is a ConstraintLayout.
      return new ActivityResetpwdBinding((ConstraintLayout) rootView, bg, codeTitle, ctvVerify,
          etVerificationCode, line1, line2, line3, lineV, loginEditText2, phone, phoneTitle,
          pwdTitle, submit, toolbar);
    }
    // Runs only after a break. getResourceName gives the full resource name for the exception
    // message, which ends in id/line3 in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
