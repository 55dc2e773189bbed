/*
 * Gives typed references to the views of the activity_guest_info layout, so callers avoid repeated
 * id lookups and casts. Either inflate overload builds the view tree and passes its root to bind,
 * or a caller can call bind on a tree it already has. bind resolves eight child ids in a fixed
 * order and builds the object only after every one is found. A missing id ends in an exception
 * that names it.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ActivityGuestInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView endTimeTitle;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView startTimeTitle;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only caller, and every field is therefore non-null for the whole life
   * of the instance.
   */
  private ActivityGuestInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView endTime,
      @NonNull TextView endTimeTitle, @NonNull TextView nickname, @NonNull TextView phone,
      @NonNull TextView startTime, @NonNull TextView startTimeTitle,
      @NonNull AppCompatButton submit, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.endTimeTitle = endTimeTitle;
    this.nickname = nickname;
    this.phone = phone;
    this.startTime = startTime;
    this.startTimeTitle = startTimeTitle;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuestInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false rather than attachToParent, so the inflater uses parent only to build layout
    // parameters and the next line does any attaching. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_guest_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuestInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so a break leaves id holding the first missing view in
    // this order. For example, if nickname and phone are both absent, the message names nickname.
    missingId: {
      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.end_time_title;
      TextView endTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTitle == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.start_time_title;
      TextView startTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityGuestInfoBinding((ConstraintLayout) rootView, endTime, endTimeTitle,
          nickname, phone, startTime, startTimeTitle, submit, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name text, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
