/*
 * Binds the call_log_list_item layout, a ConstraintLayout row with five TextViews whose IDs are
 * tv_call_status, tv_call_type, tv_source, tv_start_time and tv_target. The inflate overloads
 * build the row from the layout and hand its root to bind. bind checks the five children one after
 * another and stops at the first absent one, throwing NullPointerException with its resource name.
 * Because only bind calls the private constructor, each binding it returns has all five fields
 * set.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class CallLogListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCallStatus;

  @NonNull
  public final TextView tvCallType;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTarget;

  private CallLogListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCallStatus, @NonNull TextView tvCallType, @NonNull TextView tvSource,
      @NonNull TextView tvStartTime, @NonNull TextView tvTarget) {
    this.rootView = rootView;
    this.tvCallStatus = tvCallStatus;
    this.tvCallType = tvCallType;
    this.tvSource = tvSource;
    this.tvStartTime = tvStartTime;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallLogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so no container layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallLogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root, not the parent; attaching is
    // done by addView below when asked.
    View root = inflater.inflate(R.layout.call_log_list_item, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallLogListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order; id holds the ID being tried, so on failure the block exits
    // with the missing view's ID still in id.
    missingId: {
      id = R.id.tv_call_status;
      TextView tvCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.tv_call_type;
      TextView tvCallType = ViewBindings.findChildViewById(rootView, id);
      if (tvCallType == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new CallLogListItemBinding((ConstraintLayout) rootView, tvCallStatus, tvCallType,
          tvSource, tvStartTime, tvTarget);
    }
    // For example, if tv_source and tv_target are both missing, the block exits at tv_source, so
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
