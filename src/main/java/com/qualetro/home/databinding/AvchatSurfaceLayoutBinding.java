/*
 * Binds the avchat_surface_layout, a ConstraintLayout holding a LinearLayout, a TextView and a
 * plain View. AvchatActivityBinding nests it as its surface include. bind checks the three ids in
 * order and builds the holder once all are found. Callers therefore get non-null fields or an
 * exception naming the first missing id.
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

public final class AvchatSurfaceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout largeSizePreview;

  /**
   * Bound as a TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView notificationLayout;

  /**
   * Typed as a plain View, so the lookup accepts any view class the layout puts under this id.
   */
  @NonNull
  public final View touchZone;

  private AvchatSurfaceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout largeSizePreview, @NonNull TextView notificationLayout,
      @NonNull View touchZone) {
    this.rootView = rootView;
    this.largeSizePreview = largeSizePreview;
    this.notificationLayout = notificationLayout;
    this.touchZone = touchZone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvchatSurfaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvchatSurfaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avchat_surface_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvchatSurfaceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.large_size_preview;
      LinearLayout largeSizePreview = ViewBindings.findChildViewById(rootView, id);
      if (largeSizePreview == null) {
        break missingId;
      }

      // Unlike the other ids here, this one is camel case. Renaming it in the layout changes
      // R.id.notificationLayout and breaks this reference.
      id = R.id.notificationLayout;
      TextView notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.touch_zone;
      View touchZone = ViewBindings.findChildViewById(rootView, id);
      if (touchZone == null) {
        break missingId;
      }

      return new AvchatSurfaceLayoutBinding((ConstraintLayout) rootView, largeSizePreview,
          notificationLayout, touchZone);
    }
    // For example, if large_size_preview and notificationLayout were found but touch_zone was not,
    // id is R.id.touch_zone and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
