/*
 * Binds the avchat_audio_layout, a RelativeLayout that contains two included sub-layouts, two
 * TextViews and a Chronometer. bind walks the children in a fixed order. The two includes are
 * found as plain Views and converted by AvchatAudioControlLayoutBinding.bind and
 * AvchatRefuseReceiveLayoutBinding.bind, so a single call also builds the nested holders.
 * AvchatActivityBinding.bind calls this bind on its audio include, which makes this holder part of
 * a larger tree.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class AvchatAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvchatAudioControlLayoutBinding avchatAudioMuteSpeakerHuangup;

  @NonNull
  public final TextView avchatAudioNickname;

  @NonNull
  public final TextView avchatAudioNotify;

  /**
   * Holder for the included refuse/receive layout, whose two image views are its receive and
   * refuse fields.
   */
  @NonNull
  public final AvchatRefuseReceiveLayoutBinding avchatAudioRefuseReceive;

  /**
   * Typed as Chronometer, so callers can use its base and its start and stop methods without a
   * cast.
   */
  @NonNull
  public final Chronometer avchatAudioTime;

  private AvchatAudioLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AvchatAudioControlLayoutBinding avchatAudioMuteSpeakerHuangup,
      @NonNull TextView avchatAudioNickname, @NonNull TextView avchatAudioNotify,
      @NonNull AvchatRefuseReceiveLayoutBinding avchatAudioRefuseReceive,
      @NonNull Chronometer avchatAudioTime) {
    this.rootView = rootView;
    this.avchatAudioMuteSpeakerHuangup = avchatAudioMuteSpeakerHuangup;
    this.avchatAudioNickname = avchatAudioNickname;
    this.avchatAudioNotify = avchatAudioNotify;
    this.avchatAudioRefuseReceive = avchatAudioRefuseReceive;
    this.avchatAudioTime = avchatAudioTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvchatAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvchatAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avchat_audio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvchatAudioLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avchat_audio_mute_speaker_huangup;
      View avchatAudioMuteSpeakerHuangup = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioMuteSpeakerHuangup == null) {
        break missingId;
      }
      // If the hangup button is missing, the nested bind throws its own exception naming
      // avchat_audio_hangup, before this method checks its remaining views.
      AvchatAudioControlLayoutBinding binding_avchatAudioMuteSpeakerHuangup = AvchatAudioControlLayoutBinding.bind(avchatAudioMuteSpeakerHuangup);

      id = R.id.avchat_audio_nickname;
      TextView avchatAudioNickname = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioNickname == null) {
        break missingId;
      }

      id = R.id.avchat_audio_notify;
      TextView avchatAudioNotify = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioNotify == null) {
        break missingId;
      }

      id = R.id.avchat_audio_refuse_receive;
      View avchatAudioRefuseReceive = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioRefuseReceive == null) {
        break missingId;
      }
      // Like the control include, this can throw from inside the nested bind, naming receive or
      // refuse rather than an id of this layout.
      AvchatRefuseReceiveLayoutBinding binding_avchatAudioRefuseReceive = AvchatRefuseReceiveLayoutBinding.bind(avchatAudioRefuseReceive);

      id = R.id.avchat_audio_time;
      Chronometer avchatAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws a ClassCastException here.
      return new AvchatAudioLayoutBinding((RelativeLayout) rootView,
          binding_avchatAudioMuteSpeakerHuangup, avchatAudioNickname, avchatAudioNotify,
          binding_avchatAudioRefuseReceive, avchatAudioTime);
    }
    // id names the first outer view not found. For example, it is avchat_audio_notify when the
    // nickname was present but the notify text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
