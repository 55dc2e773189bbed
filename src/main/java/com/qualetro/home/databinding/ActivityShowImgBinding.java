/*
 * Binds the image viewer layout: a RelativeLayout root holding a ViewPager and a caption TextView.
 * inflate passes the inflated root to bind. bind looks up both children and returns a binding when
 * both exist; otherwise it throws, naming the first missing id.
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
import androidx.viewpager.widget.ViewPager;

import com.qualetro.home.R;

public final class ActivityShowImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager showImgViewPager;

  @NonNull
  public final TextView showimgText;

  private ActivityShowImgBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager showImgViewPager, @NonNull TextView showimgText) {
    this.rootView = rootView;
    this.showImgViewPager = showImgViewPager;
    this.showimgText = showimgText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowImgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; getRoot must be placed into a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root; attaching happens afterwards
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_show_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowImgBinding bind(@NonNull View rootView) {
    int id;
    // The pager is checked before the text, so when both are absent the error names
    // show_img_viewPager.
    missingId: {
      id = R.id.show_img_viewPager;
      ViewPager showImgViewPager = ViewBindings.findChildViewById(rootView, id);
      if (showImgViewPager == null) {
        break missingId;
      }

      id = R.id.showimg_text;
      TextView showimgText = ViewBindings.findChildViewById(rootView, id);
      if (showimgText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after both lookups have succeeded.
      return new ActivityShowImgBinding((RelativeLayout) rootView, showImgViewPager, showimgText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
