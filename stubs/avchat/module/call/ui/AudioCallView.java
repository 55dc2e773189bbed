/*
 * Stand-in for the NetEase call UI module (avchat.module.call), served by no registry: ui.AudioCallView,
 * the audio call's views (avchat_audio_layout, included as R.id.avchat_audio_layout in the call
 * screen): the caller's name, the call's state and time, answer, refuse and hang-up.
 */
package avchat.module.call.ui;

import android.content.Context;
import android.view.View;

import avchat.module.call.controller.CallStateManager;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.qualetro.home.R;
import com.qualetro.home.databinding.AvchatAudioLayoutBinding;

public class AudioCallView extends CallView {

    public AudioCallView(Context context, View root, String displayName, CallStateManager controller) {
        this(AvchatAudioLayoutBinding.bind(root.findViewById(R.id.avchat_audio_layout)), displayName, controller);
    }

    private AudioCallView(AvchatAudioLayoutBinding views, String displayName, CallStateManager controller) {
        super(displayName, controller, AVChatType.AUDIO, views.avchatAudioNotify, views.avchatAudioTime,
                views.avchatAudioRefuseReceive.receive, views.avchatAudioRefuseReceive.refuse,
                views.avchatAudioMuteSpeakerHuangup.avchatAudioHangup);
        views.avchatAudioNickname.setText(displayName);
    }
}
