/*
 * Stand-in for xUtils 2 (com.lidroid.xutils): HttpException. No registry here serves xUtils 2, so
 * this small replacement carries the failure that HttpUtils hands to RequestCallBack.onFailure.
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(String detailMessage) {
        super(detailMessage);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
