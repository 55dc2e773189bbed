/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served by no registry: avchat.constant.AVChatEventType,
 * the callee's answers to a call.
 */
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatEventType {
    CALLEE_ACK_AGREE,
    CALLEE_ACK_REJECT,
    CALLEE_ACK_BUSY,
    /** Another client of the callee's account took the call. */
    CALLEE_ONLINE_CLIENT_ACK_AGREE
}
