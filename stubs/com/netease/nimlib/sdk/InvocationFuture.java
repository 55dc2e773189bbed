/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served by no registry: InvocationFuture, a request
 * sent; the stand-in has answered it already and hands the answer to the callback on the main
 * thread, as the network would later.
 */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class InvocationFuture<T> {

    private final T result;

    InvocationFuture(T result) {
        this.result = result;
    }

    public void setCallback(RequestCallback<T> callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(result));
        }
    }
}
