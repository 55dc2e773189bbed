/*
 * Binds the activity_config_card layout: a LinearLayout root with an appcompat Toolbar and four
 * TextViews. inflate creates the tree detached, adds it to a parent on request and then calls
 * bind, which checks toolbar, tv_advanced, tv_basic, tv_floor_config and tv_read in that order.
 * The first missing id aborts with a NullPointerException naming it; otherwise every public field
 * refers to its view.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ActivityConfigCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The appcompat Toolbar rather than MaterialToolbar; the view under R.id.toolbar must be
   * assignable to this class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAdvanced;

  @NonNull
  public final TextView tvBasic;

  @NonNull
  public final TextView tvFloorConfig;

  @NonNull
  public final TextView tvRead;

  /**
   * Private; only bind constructs instances, after all five lookups returned non-null.
   */
  private ActivityConfigCardBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView tvAdvanced, @NonNull TextView tvBasic, @NonNull TextView tvFloorConfig,
      @NonNull TextView tvRead) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvAdvanced = tvAdvanced;
    this.tvBasic = tvBasic;
    this.tvFloorConfig = tvFloorConfig;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; attaching happens through addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_config_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_advanced;
      TextView tvAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanced == null) {
        break missingId;
      }

      id = R.id.tv_basic;
      TextView tvBasic = ViewBindings.findChildViewById(rootView, id);
      if (tvBasic == null) {
        break missingId;
      }

      id = R.id.tv_floor_config;
      TextView tvFloorConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorConfig == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityConfigCardBinding((LinearLayout) rootView, toolbar, tvAdvanced, tvBasic,
          tvFloorConfig, tvRead);
    }
    // Example: toolbar and tv_advanced found, tv_basic absent: id is R.id.tv_basic, the last two
    // ids are not checked, and the message ends with id/tv_basic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
