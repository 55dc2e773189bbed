/*
 * Binds the activity_password_personal layout and holds typed references to six children under a
 * ConstraintLayout root, including a VerifyCodeEditText from the xui widget library. inflate hands
 * the new root to bind, which finds each child by id and only then builds the binding, so every
 * field is non-null once an instance exists.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;

public final class ActivityPasswordPersonalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the LinearLayout found by R.id.context; despite the name it is a view, not an
   * android.content.Context, and cannot be passed where a Context is expected.
   */
  @NonNull
  public final LinearLayout context;

  /**
   * Typed as the library's VerifyCodeEditText, so its input handling comes from that widget; this
   * class only stores the reference.
   */
  @NonNull
  public final VerifyCodeEditText pwd;

  @NonNull
  public final TextView pwdTitle;

  @NonNull
  public final TextView tip;

  @NonNull
  public final LinearLayout tipView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityPasswordPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout context, @NonNull VerifyCodeEditText pwd, @NonNull TextView pwdTitle,
      @NonNull TextView tip, @NonNull LinearLayout tipView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.context = context;
    this.pwd = pwd;
    this.pwdTitle = pwdTitle;
    this.tip = tip;
    this.tipView = tipView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout's own root for bind; attachment, if requested,
    // follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_password_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordPersonalBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // With pwd and tip both absent, id is left at R.id.pwd and the error names only pwd; the later
    // lookups never run.
    missingId: {
      id = R.id.context;
      LinearLayout context = ViewBindings.findChildViewById(rootView, id);
      if (context == null) {
        break missingId;
      }

      id = R.id.pwd;
      VerifyCodeEditText pwd = ViewBindings.findChildViewById(rootView, id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.pwd_title;
      TextView pwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (pwdTitle == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tip_view;
      LinearLayout tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new ActivityPasswordPersonalBinding((ConstraintLayout) rootView, context, pwd,
          pwdTitle, tip, tipView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
