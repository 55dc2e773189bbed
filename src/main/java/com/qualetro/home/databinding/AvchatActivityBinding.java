/*
 * Binds the avchat_activity layout, which nests three included layouts (audio, surface and video)
 * and a toolbar in a ConstraintLayout root. bind finds the root of each include by id and hands it
 * to that layout's own bind, so one call builds the whole tree of holders from the top down. Any
 * absent view aborts the call with a NullPointerException. The exception is thrown either here or
 * from a nested bind, which names an id inside its included layout.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class AvchatActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holder for the included audio layout; its views are reached through this object rather than
   * through fields of this class.
   */
  @NonNull
  public final AvchatAudioLayoutBinding avchatAudioLayout;

  @NonNull
  public final AvchatSurfaceLayoutBinding avchatSurfaceLayout;

  @NonNull
  public final AvchatVideoLayoutBinding avchatVideoLayout;

  /**
   * Same object as getRoot(): bind assigns the root itself rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private AvchatActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvchatAudioLayoutBinding avchatAudioLayout,
      @NonNull AvchatSurfaceLayoutBinding avchatSurfaceLayout,
      @NonNull AvchatVideoLayoutBinding avchatVideoLayout,
      @NonNull ConstraintLayout parentLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.avchatAudioLayout = avchatAudioLayout;
    this.avchatSurfaceLayout = avchatSurfaceLayout;
    this.avchatVideoLayout = avchatVideoLayout;
    this.parentLayout = parentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvchatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvchatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avchat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvchatActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avchat_audio_layout;
      View avchatAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioLayout == null) {
        break missingId;
      }
      // Runs before the surface and video lookups, so a missing view inside the audio include is
      // reported by AvchatAudioLayoutBinding.bind before any later outer view is checked.
      AvchatAudioLayoutBinding binding_avchatAudioLayout = AvchatAudioLayoutBinding.bind(avchatAudioLayout);

      id = R.id.avchat_surface_layout;
      View avchatSurfaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (avchatSurfaceLayout == null) {
        break missingId;
      }
      AvchatSurfaceLayoutBinding binding_avchatSurfaceLayout = AvchatSurfaceLayoutBinding.bind(avchatSurfaceLayout);

      id = R.id.avchat_video_layout;
      View avchatVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoLayout == null) {
        break missingId;
      }
      AvchatVideoLayoutBinding binding_avchatVideoLayout = AvchatVideoLayoutBinding.bind(avchatVideoLayout);

      // The root itself, so no id is recorded for it and it cannot reach the missing-view branch.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      // Checked last, after all three nested binds, so an error inside an include is thrown ahead
      // of a missing toolbar.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AvchatActivityBinding((ConstraintLayout) rootView, binding_avchatAudioLayout,
          binding_avchatSurfaceLayout, binding_avchatVideoLayout, parentLayout, toolbar);
    }
    // id is the last outer id assigned before the break. For example, it is R.id.toolbar when all
    // three includes bound but no toolbar was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
