/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served by no registry: avchat.AVChatStateObserver, the
 * state of the call's channel as the relay (AVChatManager) reports it.
 */
package com.netease.nimlib.sdk.avchat;

public interface AVChatStateObserver {

    /** This side is in the call's channel (code 200); no files are recorded here. */
    void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed);

    void onUserJoined(String account);

    void onUserLeave(String account, int event);

    void onCallEstablished();
}
