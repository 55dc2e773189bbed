/*
 * Binds the activity_guide layout, whose root is a RelativeLayout, to typed fields for that root,
 * a Banner and a TextView. The inflate overloads create the tree and call bind. bind takes the
 * root itself without an id lookup, then requires the two child ids.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.youth.banner.Banner;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView: bind casts the root and stores it in both fields.
   */
  @NonNull
  public final RelativeLayout activityGuide;

  @NonNull
  public final Banner bannerGuide;

  @NonNull
  public final TextView guideTv;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityGuide, @NonNull Banner bannerGuide,
      @NonNull TextView guideTv) {
    this.rootView = rootView;
    this.activityGuide = activityGuide;
    this.bannerGuide = bannerGuide;
    this.guideTv = guideTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; addView on the next lines attaches the root
    // when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root itself, so it has no null check or missing-id path. A root that is not
      // a RelativeLayout throws ClassCastException here.
      RelativeLayout activityGuide = (RelativeLayout) rootView;

      id = R.id.banner_guide;
      Banner bannerGuide = ViewBindings.findChildViewById(rootView, id);
      if (bannerGuide == null) {
        break missingId;
      }

      id = R.id.guideTv;
      TextView guideTv = ViewBindings.findChildViewById(rootView, id);
      if (guideTv == null) {
        break missingId;
      }

      return new ActivityGuideBinding((RelativeLayout) rootView, activityGuide, bannerGuide,
          guideTv);
    }
    // id holds whichever of banner_guide or guideTv was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
