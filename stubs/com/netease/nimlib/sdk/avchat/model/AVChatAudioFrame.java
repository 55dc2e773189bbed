/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served by no registry: avchat.model.AVChatAudioFrame, used only as a
 * type: no media is carried here.
 */
package com.netease.nimlib.sdk.avchat.model;

public abstract class AVChatAudioFrame {
}
