/*
 * Stand-in for xUtils 2 (com.lidroid.xutils): RequestCallBack. No registry here serves xUtils 2.
 * HttpUtils calls one of these two methods on the Android main thread when a request ends.
 */
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
