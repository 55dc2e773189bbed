/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served by no registry: RequestCallback, the answer
 * to a request (InvocationFuture.setCallback).
 */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {

    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
