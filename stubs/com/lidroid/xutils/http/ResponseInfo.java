/*
 * Stand-in for xUtils 2 (com.lidroid.xutils): ResponseInfo. No registry here serves xUtils 2, so
 * this small replacement carries the reply body that HttpUtils hands to RequestCallBack.onSuccess.
 */
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

    /** The reply body. */
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
