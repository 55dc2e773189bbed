/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served by no registry: avchat.AVChatCallback, the
 * answer to a call request.
 */
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {

    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
