/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served by no registry: avchat.model.AVChatCalleeAckEvent,
 * the callee's answer to a call.
 */
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

public class AVChatCalleeAckEvent extends AVChatCommonEvent {

    private final AVChatEventType event;

    public AVChatCalleeAckEvent(long chatId, AVChatEventType event) {
        super(chatId);
        this.event = event;
    }

    public AVChatEventType getEvent() {
        return event;
    }
}
