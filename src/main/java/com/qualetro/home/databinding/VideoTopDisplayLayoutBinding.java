/*
 * Binds R.layout.video_top_display_layout, exposing its ConstraintLayout root and the Chronometer
 * avchat_video_time inside it. inflate and bind both lead to a binding only when that Chronometer
 * is present.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

@SuppressWarnings("unused")
public final class VideoTopDisplayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chronometer avchatVideoTime;

  /**
   * Private; bind is the sole caller and has already checked the Chronometer.
   */
  private VideoTopDisplayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chronometer avchatVideoTime) {
    this.rootView = rootView;
    this.avchatVideoTime = avchatVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTopDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTopDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; addView attaches it on request and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.video_top_display_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTopDisplayLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a null result leaves id at R.id.avchat_video_time and the exception
    // names that resource; a found view that is not a Chronometer fails with ClassCastException
    // instead.
    missingId: {
      id = R.id.avchat_video_time;
      Chronometer avchatVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoTime == null) {
        break missingId;
      }

      return new VideoTopDisplayLayoutBinding((ConstraintLayout) rootView, avchatVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
