package com.qualetro.home.util;

import android.os.Handler;
import android.os.Looper;

import com.qualetro.home.base.Http;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Asynchronous form POSTs and multipart uploads to the app's server. The answer comes back on the
 * main thread through HttpCallBack, so a callback may touch views.
 */
public class OkHttpUtil {

    private static final String TAG = "OkHttpUtil";
    private static OkHttpClient okHttpClient;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private synchronized static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        }
        return okHttpClient;
    }

    /**
     * Posts the params as a form, with FKEY (signed over token and the time) and TIMESTAMP added.
     * A path without "http" is taken as relative to the server's base address.
     */
    public void postMap(String url, Map<String, String> params, String token, HttpCallBack callBack) {
        String time = "" + System.currentTimeMillis();
        FormBody.Builder formBody = new FormBody.Builder();
        for (String key : params.keySet()) {
            String value = params.get(key);
            formBody.add(key, value != null ? value : "");
        }
        formBody.add("FKEY", sign(token, time));
        formBody.add("TIMESTAMP", time);
        send(url, formBody.build(), callBack);
    }

    /**
     * Posts the fields of map and the two files as one multipart form. FKEY is signed with mobile
     * and the TIMESTAMP sent beside it, as HttpClient signs with its first field. A file that does
     * not exist is left out of the form.
     */
    public void postMapByFile(String url, Map<String, String> map, String mobile, File file, File img,
                              HttpCallBack callBack) {
        String time = "" + System.currentTimeMillis();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
        }
        builder.addFormDataPart("FKEY", sign(mobile, time));
        builder.addFormDataPart("TIMESTAMP", time);
        addFile(builder, "FILE", file);
        addFile(builder, "IMG", img);
        send(url, builder.build(), callBack);
    }

    private static String sign(String first, String time) {
        return MD5Util.MD5Encode((first != null ? first : "") + time + "API_SIGN_SALT");
    }

    private static void addFile(MultipartBody.Builder builder, String name, File file) {
        if (file != null && file.isFile()) {
            builder.addFormDataPart(name, file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        }
    }

    private void send(String url, RequestBody body, HttpCallBack callBack) {
        if (!url.contains("http")) {
            url = Http.AJBaseUrl() + url;
        }
        Request request = new Request.Builder().url(url).post(body).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e(TAG, e.getMessage());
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

    /**
     * onSuccess gets the body of a 2xx reply. A failed connection or any other status goes to
     * onError, which only logs unless overridden.
     */
    public abstract static class HttpCallBack {

        public abstract void onSuccess(String data);

        public void onError(String msg) {
            LogUtil.e(TAG, "onError: " + msg);
        }
    }
}
