/*
 * Holds an inflated imageselector_item_camera layout whose only bound view is its LinearLayout
 * root; no child IDs are looked up. inflate builds the tree and passes it to bind, which only
 * checks for null and wraps the root.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualetro.home.R;

public final class ImageselectorItemCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ImageselectorItemCameraBinding(
      @NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageselectorItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageselectorItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; attaching is left to the addView step
    // below.
    View root = inflater.inflate(R.layout.imageselector_item_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageselectorItemCameraBinding bind(@NonNull View rootView) {
    // This explicit null check is the only failure path besides the cast, since there is no child
    // lookup to fail first; a root that is not a LinearLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ImageselectorItemCameraBinding((LinearLayout) rootView);
  }
}
