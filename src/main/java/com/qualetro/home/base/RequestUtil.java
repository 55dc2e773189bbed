/*
 * Sends HTTP requests through the xUtils HttpUtils client, attaching the headers from
 * Http.AJHeader to the request parameters. Headers are added only when parameters are passed, so a
 * call with null params goes out without them. requestOnSession differs from request only in
 * setting a one-second cache expiry before sending.
 */
package com.qualetro.home.base;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.Map;

public class RequestUtil {
    public static void request(HttpRequest.HttpMethod httpMethod, String url, RequestParams requestParams, RequestCallBack<String> requestCallBack){

        // 1000 * 10 milliseconds gives a 10-second connection timeout, and a new client is made
        // per call.
        HttpUtils httpUtils = new HttpUtils(1000 * 10);

        Map<String, String> headerMap = Http.AJHeader();
        if(requestParams!=null) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                System.out.println("Key: " + entry.getKey() + ", Value: " + entry.getValue());
                requestParams.addHeader(entry.getKey(),entry.getValue());
            }
        }

        httpUtils.send(httpMethod, url, requestParams, requestCallBack);

    }
    public static void requestOnSession(HttpRequest.HttpMethod httpMethod, String url, RequestParams requestParams, RequestCallBack<String> requestCallBack){

        HttpUtils httpUtils = new HttpUtils(1000 * 10);

        Map<String, String> headerMap = Http.AJHeader();
        if(requestParams!=null) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                System.out.println("Key: " + entry.getKey() + ", Value: " + entry.getValue());
                requestParams.addHeader(entry.getKey(),entry.getValue());
            }
        }
        // Sets this client's response cache expiry to 1000 ms before the request is sent.
        httpUtils.configCurrentHttpCacheExpiry(1000);

        httpUtils.send(httpMethod, url, requestParams, requestCallBack);

    }

}
