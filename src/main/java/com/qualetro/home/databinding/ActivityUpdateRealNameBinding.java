/*
 * Binds the real-name update form: two ClearEditText inputs, a save button, a toolbar and two text
 * labels under a LinearLayout root. Callers get an instance through an inflate overload, or
 * through bind on a view they already have. bind resolves six ids in order and stops at the first
 * missing one, throwing an exception that names it. The root cast happens only after all six are
 * found.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.qualetro.home.views.ClearEditText;

public final class ActivityUpdateRealNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ClearEditText is this app's own view class. The layout element with this id must be that class
   * or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final ClearEditText cetRealName;

  @NonNull
  public final ClearEditText cetVerifyCode;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGetVerify;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so only bind creates instances, and every argument has already been checked for null.
   */
  private ActivityUpdateRealNameBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText cetRealName, @NonNull ClearEditText cetVerifyCode,
      @NonNull AppCompatButton save, @NonNull Toolbar toolbar, @NonNull TextView tvGetVerify,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.cetRealName = cetRealName;
    this.cetVerifyCode = cetVerifyCode;
    this.save = save;
    this.toolbar = toolbar;
    this.tvGetVerify = tvGetVerify;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attach is false and inflate returns the
    // layout root. Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateRealNameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing breaks out with id still set, so with cet_verify_code absent
    // the message names cet_verify_code and the later ids are never tried.
    missingId: {
      id = R.id.cet_real_name;
      ClearEditText cetRealName = ViewBindings.findChildViewById(rootView, id);
      if (cetRealName == null) {
        break missingId;
      }

      id = R.id.cet_verify_code;
      ClearEditText cetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (cetVerifyCode == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_get_verify;
      TextView tvGetVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerify == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after all six
      // lookups have succeeded.
      return new ActivityUpdateRealNameBinding((LinearLayout) rootView, cetRealName, cetVerifyCode,
          save, toolbar, tvGetVerify, tvPhone);
    }
    // getResourceName yields the id's package:type/entry form for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
