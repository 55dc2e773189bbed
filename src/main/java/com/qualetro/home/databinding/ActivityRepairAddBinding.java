/*
 * Binds the activity_repair_add layout, whose root is a LinearLayout, to nine typed child views.
 * These are three ClearEditText inputs, a plain EditText, an ImageView, a nested LinearLayout, an
 * AppCompatButton, a TextView and a Toolbar. The inflate overloads build the tree and pass it to
 * bind, and bind can also be called directly on an existing view. bind checks every id before
 * constructing, so callers receive either a complete binding or an exception that names the first
 * missing view.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * 管家报修画面
 */
public final class ActivityRepairAddBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match getRoot's return type and the cast in bind. Changing the
   * layout's root element requires changing all three.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText contactPhone;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAdd;

  /**
   * This container is a separate LinearLayout from the root. Views added to it at runtime get no
   * fields in this binding.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final ClearEditText title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ClearEditText user;

  private ActivityRepairAddBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText contactPhone, @NonNull EditText etContent, @NonNull ImageView ivAdd,
      @NonNull LinearLayout llContainer, @NonNull AppCompatButton submit,
      @NonNull ClearEditText title, @NonNull Toolbar toolbar, @NonNull TextView tvDate,
      @NonNull ClearEditText user) {
    this.rootView = rootView;
    this.contactPhone = contactPhone;
    this.etContent = etContent;
    this.ivAdd = ivAdd;
    this.llContainer = llContainer;
    this.submit = submit;
    this.title = title;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.user = user;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The caller is responsible for attaching the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which is what bind needs. parent
    // is passed only so that layout params are resolved against it.
    View root = inflater.inflate(R.layout.activity_repair_add, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow field order. For example, if contact_phone is found but et_content is not,
    // the break leaves id equal to R.id.et_content, and the later searches and the constructor are
    // skipped.
    missingId: {
      id = R.id.contact_phone;
      ClearEditText contactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.et_content;
      // et_content is bound as a plain EditText, not a ClearEditText. The result is cast at this
      // assignment, so a view of another class with this id throws ClassCastException.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      ClearEditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.user;
      ClearEditText user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityRepairAddBinding((LinearLayout) rootView, contactPhone, etContent, ivAdd,
          llContainer, submit, title, toolbar, tvDate, user);
    }
    // Converts the first missing id into its resource name, so the NullPointerException message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
