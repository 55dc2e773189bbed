/*
 * Binds R.layout.video_call_bottom_switch_layout, whose ConstraintLayout root is also exposed as
 * avchatIncomingControl, along with two ImageViews found by id. bind does the lookups and builds
 * the binding; the inflate overloads produce the tree first.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

@SuppressWarnings("unused")
public final class VideoCallBottomSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout avchatIncomingControl;

  @NonNull
  public final ImageView avchatVideoLogout;

  @NonNull
  public final ImageView avchatVideoOpen;

  private VideoCallBottomSwitchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avchatIncomingControl, @NonNull ImageView avchatVideoLogout,
      @NonNull ImageView avchatVideoOpen) {
    this.rootView = rootView;
    this.avchatIncomingControl = avchatIncomingControl;
    this.avchatVideoLogout = avchatVideoLogout;
    this.avchatVideoOpen = avchatVideoOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCallBottomSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCallBottomSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays detached during inflation and is added to parent only when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.video_call_bottom_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCallBottomSwitchLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken straight from the root with a cast, so there is no null check for it; id is assigned
      // only from the next lookup on, which is why every break below has a value in id to report.
      ConstraintLayout avchatIncomingControl = (ConstraintLayout) rootView;

      id = R.id.avchat_video_logout;
      ImageView avchatVideoLogout = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoLogout == null) {
        break missingId;
      }

      id = R.id.avchat_video_open;
      ImageView avchatVideoOpen = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoOpen == null) {
        break missingId;
      }

      // The root reference goes in twice: once as rootView and once as avchatIncomingControl.
      return new VideoCallBottomSwitchLayoutBinding((ConstraintLayout) rootView,
          avchatIncomingControl, avchatVideoLogout, avchatVideoOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
