/*
 * Wraps the activity_feedback_info layout in a holder of its LinearLayout root, three TextViews
 * and a MaterialToolbar. bind resolves fd_content, fd_status, fd_time and toolbar in that order.
 * Each inflate overload ends in bind, so both inflate paths enforce the same ids.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of R.layout.activity_feedback_info. bind either finds every one or throws, so
 * each public field is non-null for the life of the instance. The root must be a LinearLayout.
 */
public final class ActivityFeedbackInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fdContent;

  @NonNull
  public final TextView fdStatus;

  @NonNull
  public final TextView fdTime;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * fdContent, fdStatus and fdTime are all TextView, so swapping arguments compiles and binds the
   * wrong text fields.
   */
  private ActivityFeedbackInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView fdContent,
      @NonNull TextView fdStatus, @NonNull TextView fdTime, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fdContent = fdContent;
    this.fdStatus = fdStatus;
    this.fdTime = fdTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root detached and without LayoutParams
    // from its layout_ size attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the result is the layout root for bind, with the add done separately.
    View root = inflater.inflate(R.layout.activity_feedback_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // With fd_content and fd_status present but fd_time missing, the message names fd_time and
    // toolbar is never searched.
    missingId: {
      id = R.id.fd_content;
      TextView fdContent = ViewBindings.findChildViewById(rootView, id);
      if (fdContent == null) {
        break missingId;
      }

      id = R.id.fd_status;
      TextView fdStatus = ViewBindings.findChildViewById(rootView, id);
      if (fdStatus == null) {
        break missingId;
      }

      id = R.id.fd_time;
      TextView fdTime = ViewBindings.findChildViewById(rootView, id);
      if (fdTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // pass.
      return new ActivityFeedbackInfoBinding((LinearLayout) rootView, fdContent, fdStatus, fdTime,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
