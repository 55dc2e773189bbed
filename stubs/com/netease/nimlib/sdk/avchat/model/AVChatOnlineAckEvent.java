/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served by no registry: avchat.model.AVChatOnlineAckEvent,
 * a call answered on another client of the same account; used only as a type (one IM client a
 * process here).
 */
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

public abstract class AVChatOnlineAckEvent extends AVChatCommonEvent {

    AVChatOnlineAckEvent(long chatId) {
        super(chatId);
    }

    public abstract int getClientType();

    public abstract AVChatEventType getEvent();
}
