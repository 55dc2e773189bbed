package com.qualetro.home.util;

import android.os.Handler;
import android.os.Looper;

import com.qualetro.home.base.Http;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asynchronous form POSTs to the app's server. The answer comes back on the main thread through
 * HttpCallBack.
 */
public class OkHttpUtil {

    private static final String TAG = "OkHttpUtil";
    private static OkHttpClient okHttpClient;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private synchronized static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        }
        return okHttpClient;
    }

    /**
     * Posts the params as a form, with FKEY (signed over token and the time) and TIMESTAMP added.
     * A path without "http" is taken as relative to the server's base address.
     */
    public void postMap(String url, Map<String, String> params, String token, HttpCallBack callBack) {
        if (!url.contains("http")) {
            url = Http.AJBaseUrl() + url;
        }
        String time = "" + System.currentTimeMillis();
        FormBody.Builder formBody = new FormBody.Builder();
        for (String key : params.keySet()) {
            String value = params.get(key);
            formBody.add(key, value != null ? value : "");
        }
        formBody.add("FKEY", MD5Util.MD5Encode((token != null ? token : "") + time + "API_SIGN_SALT"));
        formBody.add("TIMESTAMP", time);
        Request request = new Request.Builder().url(url).post(formBody.build()).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callBack.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() != null ? response.body().string() : "";
                if (response.isSuccessful()) {
                    handler.post(() -> callBack.onSuccess(body));
                } else {
                    handler.post(() -> callBack.onError(response.code() + " " + body));
                }
            }
        });
    }

    public abstract static class HttpCallBack {

        public abstract void onSuccess(String data);

        public void onError(String msg) {
            LogUtil.e(TAG, "onError: " + msg);
        }
    }
}
