/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served by no registry: avchat.model.AVChatControlEvent,
 * a command from the other side of a call (switching to video and the like); used only as a type,
 * no side sends one here.
 */
package com.netease.nimlib.sdk.avchat.model;

public abstract class AVChatControlEvent extends AVChatCommonEvent {

    AVChatControlEvent(long chatId) {
        super(chatId);
    }

    public abstract int getControlCommand();
}
