/*
 * Binds the activity_agore layout's five required children, a FrameLayout, two CardViews, a
 * Guideline and a MaterialToolbar, to public fields. inflate builds the tree and calls bind; bind
 * checks each id in turn and either constructs the binding or throws a NullPointerException naming
 * the first id it could not find. getRoot returns the ConstraintLayout that bind received.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityAgoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout devVideo;

  @NonNull
  public final CardView esc;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final CardView openDoor;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private: instances are created only by bind after every view has been found.
   */
  private ActivityAgoreBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout devVideo,
      @NonNull CardView esc, @NonNull Guideline gl, @NonNull CardView openDoor,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.devVideo = devVideo;
    this.esc = esc;
    this.gl = gl;
    this.openDoor = openDoor;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_agore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgoreBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // A break leaves id at the failing lookup; with esc and open_door both absent, esc is
    // reported.
    missingId: {
      id = R.id.dev_video;
      FrameLayout devVideo = ViewBindings.findChildViewById(rootView, id);
      if (devVideo == null) {
        break missingId;
      }

      id = R.id.esc;
      CardView esc = ViewBindings.findChildViewById(rootView, id);
      if (esc == null) {
        break missingId;
      }

      // A Guideline is a View, so it is found and kept like the others.
      id = R.id.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.open_door;
      CardView openDoor = ViewBindings.findChildViewById(rootView, id);
      if (openDoor == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast fails.
      return new ActivityAgoreBinding((ConstraintLayout) rootView, devVideo, esc, gl, openDoor,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
