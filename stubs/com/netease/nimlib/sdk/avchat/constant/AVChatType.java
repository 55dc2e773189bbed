/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served by no registry: avchat.constant.AVChatType, the
 * kind of call.
 */
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO(1),
    VIDEO(2);

    private final int value;

    AVChatType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
