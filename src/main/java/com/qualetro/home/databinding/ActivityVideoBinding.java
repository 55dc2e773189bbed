/*
 * Binds the views of the activity_video layout to typed fields so callers can reach them without
 * doing their own lookups. Both inflate overloads inflate the layout and hand its root to bind.
 * bind finds the two image buttons, the two FrameLayout preview containers and the toolbar by id,
 * then builds the holder through the private constructor. A holder therefore exists only when
 * every required view was found; otherwise bind throws before any instance is created.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnEndcall;

  @NonNull
  public final AppCompatImageView btnOpenDoor;

  /**
   * 本地画面
   */
  @NonNull
  public final FrameLayout localPreviewLayout;

  /**
   * 对方画面
   */
  @NonNull
  public final FrameLayout remotePreviewLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so every instance comes from bind, which has already checked each view argument for
   * null.
   */
  private ActivityVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnEndcall, @NonNull AppCompatImageView btnOpenDoor,
      @NonNull FrameLayout localPreviewLayout, @NonNull FrameLayout remotePreviewLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnEndcall = btnEndcall;
    this.btnOpenDoor = btnOpenDoor;
    this.localPreviewLayout = localPreviewLayout;
    this.remotePreviewLayout = remotePreviewLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it, and attaching is
    // left to the next step. When attachToParent is true, parent must be non-null, because calling
    // addView on a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_endcall;
      // Searches only the descendants of rootView; a null result means the layout has no view with
      // this id.
      AppCompatImageView btnEndcall = ViewBindings.findChildViewById(rootView, id);
      if (btnEndcall == null) {
        break missingId;
      }

      id = R.id.btn_open_door;
      AppCompatImageView btnOpenDoor = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenDoor == null) {
        break missingId;
      }

      id = R.id.local_preview_layout;
      FrameLayout localPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (localPreviewLayout == null) {
        break missingId;
      }

      id = R.id.remote_preview_layout;
      FrameLayout remotePreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (remotePreviewLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityVideoBinding((ConstraintLayout) rootView, btnEndcall, btnOpenDoor,
          localPreviewLayout, remotePreviewLayout, toolbar);
    }
    // id still holds the last id tried. So if btn_endcall is found but btn_open_door is not, the
    // message names btn_open_door in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
