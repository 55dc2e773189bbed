/*
 * Performs blocking HTTP calls through one shared OkHttp client and returns the response body as a
 * string. get, post and postForJson prefix relative paths with Http.AJBaseUrl(). They also add a
 * TIMESTAMP and an FKEY signature that getKey builds from the current time and the first parameter
 * value. postFile sends its URL and parameters as given. Each call runs on the calling thread and
 * returns the body on a successful status; otherwise it closes the response and returns an empty
 * string, or null for postFile.
 */
package com.qualetro.home.util;

import com.qualetro.home.base.Http;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClient {

    private static final String TAG = "HttpClient";
    /**
     * Created lazily by getOkHttpClient and reused by every request, so timeouts and logging are
     * shared.
     */
    private static OkHttpClient okHttpClient;

    private static HttpClient httpClient;

    /**
     * Double-checked lazy singleton; the class keeps its only state in static fields.
     */
    public static HttpClient getInstance() {
        if (httpClient == null) {
            synchronized (HttpClient.class) {
                if (httpClient == null) {
                    httpClient = new HttpClient();
                }
            }
        }
        return httpClient;
    }

    /**
     * Returns MD5Util.MD5Encode of token + time + the fixed salt text. A null token and an empty
     * token give the same key. Example: token "abc" with time "1000" hashes
     * "abc1000API_SIGN_SALT".
     */
    private String getKey(String token, String time) {
        String key = "";
        if (token != null) {
            key = token + time + "API_SIGN_SALT";
        } else {
            key = "" + time + "API_SIGN_SALT";
        }
        return MD5Util.MD5Encode(key);
    }

    /**
     * synchronized so that concurrent first calls build only one client. The client has a 15s
     * connect timeout, 20s read and write timeouts, and BASIC logging of request and response
     * lines to LogUtil.
     */
    private synchronized static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(message -> LogUtil.e(TAG, message));
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            //init okhttp 3
            OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).addInterceptor(logInterceptor);
            okHttpClient = builder.writeTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        }
        return okHttpClient;
    }


    public String get(String url, Map<String, Object> params) {
        // Any URL containing "http" anywhere is treated as absolute; everything else is appended
        // to the base URL.
        if (!url.contains("http")) {
            url = Http.AJBaseUrl() + url;
        }
        String time = "" + System.currentTimeMillis();
        // This FKEY is overwritten in the loop below once the first value is known; params must be
        // a mutable map because the caller's map receives these entries.
        String FKEY = getKey("", time);
        params.put("FKEY", FKEY);
        params.put("TIMESTAMP", time);
        params.put("Version", String.valueOf(128));
        StringBuffer requestUrl = new StringBuffer("");
        if (!params.isEmpty()) {
            String key = "";
            // The first value the map yields signs the request. For a LinkedHashMap that is the
            // first entry the caller put; if the caller passed an empty map, it is the FKEY just
            // added. Re-putting FKEY only replaces a value, so the iteration is not disturbed.
            for (String s : params.keySet()) {
                if (key.equals("")) {
                    key = params.get(s).toString();
                    FKEY = getKey(key, time);
                    params.put("FKEY", FKEY);
                }
                // Each pair is appended as its toString text and ends with "&". For example, {a=1}
                // on "api/x" yields "api/x?a=1&FKEY=..&TIMESTAMP=..&Version=128&".
                requestUrl.append(s + "=" + params.get(s) + "&");
            }
        } else {
            params = new LinkedHashMap<>();
        }

        // A "?" already in the URL means a query string exists, so the new pairs join with "&".
        if (url.indexOf("?") > 0) {
            url = url + "&" + requestUrl.toString();
        } else {
            url = url + "?" + requestUrl.toString();
        }

        Request request = new Request.Builder().url(url).build();
        Call call = getOkHttpClient().newCall(request);
        try {
            // execute blocks this thread until the server answers or a timeout fires.
            Response response = call.execute();
            if (response.isSuccessful()) {
                return response.body().string();
            }
            // Non-successful responses are closed here to release the connection; the caller only
            // sees an empty string.
            response.close();
        } catch (IOException e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return "";

    }

    public String post(String url, Map<String, Object> params) {
        if (!url.contains("http")) {
            url = Http.AJBaseUrl() + url;
        }
        OkHttpClient client = getOkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        String key = "";
        // Only the first value is used as the signing token, and it must not be null because
        // toString is called on it. A null or empty map becomes a new map holding just FKEY and
        // TIMESTAMP, signed with an empty token.
        if (params != null && !params.isEmpty()) {
            for (String s : params.keySet()) {
                key = params.get(s).toString();
                break;
            }
        } else {
            params = new LinkedHashMap<>();
        }

        String time = "" + System.currentTimeMillis();
        String FKEY = getKey(key, time);
        params.put("FKEY", FKEY);
        params.put("TIMESTAMP", time);
        // String.valueOf turns a null value into the text "null" rather than failing.
        for (String s : params.keySet()) {
            formBody.add(s, String.valueOf(params.get(s)));
        }
        LogUtil.e(TAG, "请求数据：" + new Gson().toJson(params));

        // 构造Request对象
        //采用建造者模式，链式调用指明进行Post请求,传入Post的请求地址
        Request request = new Request.Builder().url(url)
                .post(formBody.build()).build();
        Call call = client.newCall(request);
        try {
            Response response = call.execute();
            if (response.isSuccessful()) {
                return response.body().string();
            }
            response.close();
        } catch (IOException e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return "";
    }

    /**
     * @param actionUrl 接口地址
     * @param paramsMap 请求参数
     * @param file      文件
     */
    public String postFile(String actionUrl, Map<String, String> paramsMap, File file) {

        /**使用建造者模式创建MultipartBody类**/
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        /**添加文件**/
        if (file != null) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("avata", file.getName(), fileBody);
        }

        /**添加请求参数**/
        if (paramsMap != null) {
            for (Map.Entry<String, String> mEntry : paramsMap.entrySet()) {
                // String.valueOf maps a null key or value to the text "null".
                String name = String.valueOf(mEntry.getKey());
                String value = String.valueOf(mEntry.getValue());
                LogUtil.e(TAG, "key==" + name + "value==" + value);
                builder.addFormDataPart(name, value);
            }
        }
        // actionUrl is used as given, with no base URL, FKEY or TIMESTAMP added.
        Request request = new Request.Builder()
                .url(actionUrl)
                .post(builder.build())
                .build();
        Call call = getOkHttpClient().newCall(request);
        try {
            Response response = call.execute();
            if (response.isSuccessful()) {
                return response.body().string();
            }
            response.close();
        } catch (IOException e) {
            LogUtil.e(TAG, e.getMessage());
        }
        // Returns null rather than "" on failure, unlike the other request methods.
        return null;
    }


    /**
     * Like post, but serialises params as a JSON body instead of form fields. A null or empty map
     * is sent unsigned; Gson writes null as the body "null" and an empty map as "{}".
     */
    public String postForJson(String url, Map<String, Object> params) {
        if (!url.contains("http")) {
            url = Http.AJBaseUrl() + url;
        }
        OkHttpClient client = getOkHttpClient();
        String key = "";
        if (params != null && !params.isEmpty()) {
            for (String s : params.keySet()) {
                key = params.get(s).toString();
                break;
            }
            String time = "" + System.currentTimeMillis();
            String FKEY = getKey(key, time);
            params.put("FKEY", FKEY);
            params.put("TIMESTAMP", time);
            LogUtil.e(TAG, "请求数据：" + new Gson().toJson(params));
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        // 构造Request对象
        //采用建造者模式，链式调用指明进行Post请求,传入Post的请求地址
        Request request = new Request.Builder().url(url)
                .post(body).build();
        Call call = client.newCall(request);
        try {
            Response response = call.execute();
            if (response.isSuccessful()) {
                return response.body().string();
            }
            response.close();
        } catch (IOException e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return "";
    }

}
