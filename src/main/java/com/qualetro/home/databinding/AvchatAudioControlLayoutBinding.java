/*
 * Binds the avchat_audio_control_layout, a LinearLayout holding one hangup Button;
 * AvchatAudioLayoutBinding binds it as a nested holder. With only one required view, bind checks
 * that view directly and throws if it is absent, instead of tracking ids across several lookups.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class AvchatAudioControlLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button avchatAudioHangup;

  private AvchatAudioControlLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button avchatAudioHangup) {
    this.rootView = rootView;
    this.avchatAudioHangup = avchatAudioHangup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvchatAudioControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvchatAudioControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avchat_audio_control_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvchatAudioControlLayoutBinding bind(@NonNull View rootView) {
    // Returns null when no descendant of rootView has this id, which leads to the exception below.
    Button avchatAudioHangup = ViewBindings.findChildViewById(rootView, R.id.avchat_audio_hangup);
    if (avchatAudioHangup == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.avchat_audio_hangup);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the root is a LinearLayout; a different root class fails with a
    // ClassCastException.
    return new AvchatAudioControlLayoutBinding((LinearLayout) rootView, avchatAudioHangup);
  }
}
