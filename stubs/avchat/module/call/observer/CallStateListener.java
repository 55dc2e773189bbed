/*
 * Stand-in for the NetEase call UI module (avchat.module.call), served by no registry:
 * observer.CallStateListener, an AVChatStateObserver whose callbacks do nothing until a screen
 * overrides them, with those of the device (camera, storage, media frames) that the IM stand-in
 * never reports.
 */
package avchat.module.call.observer;

import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

public class CallStateListener implements AVChatStateObserver {

    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {
    }

    @Override
    public void onUserJoined(String account) {
    }

    @Override
    public void onUserLeave(String account, int event) {
    }

    @Override
    public void onCallEstablished() {
    }

    public void onDeviceEvent(int code, String desc) {
    }

    public void onTakeSnapshotResult(String account, boolean success, String file) {
    }

    public void onLowStorageSpaceWarning(long availableSize) {
    }

    /** Whether the audio frame goes on; all do. */
    public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
        return true;
    }

    /** Whether the video frame goes on; all do. */
    public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean isLocalFrame) {
        return true;
    }
}
