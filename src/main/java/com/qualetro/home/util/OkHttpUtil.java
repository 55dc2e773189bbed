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
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Multipart uploads that answer on the main thread, so a callback may touch views.
 */
public class OkHttpUtil {

    private static final String TAG = "OkHttpUtil";

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    /**
     * onSuccess gets the body of a 2xx reply. A failed connection or any other status goes to
     * onError, which does nothing unless overridden.
     */
    public abstract static class HttpCallBack {
        public abstract void onSuccess(String data);

        public void onError(String meg) {
        }
    }

    /**
     * Posts the fields of map and the two files as one multipart form to url (relative paths go
     * under Http.AJBaseUrl()). FKEY is signed with mobile and the TIMESTAMP sent beside it, as
     * HttpClient signs with its first field. A file that does not exist is left out of the form.
     */
    public void postMapByFile(String url, Map<String, String> map, String mobile, File file, File img,
                              HttpCallBack callBack) {
        if (!url.contains("http")) {
            url = Http.AJBaseUrl() + url;
        }
        String time = "" + System.currentTimeMillis();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
        }
        builder.addFormDataPart("FKEY", MD5Util.MD5Encode((mobile == null ? "" : mobile) + time + "API_SIGN_SALT"));
        builder.addFormDataPart("TIMESTAMP", time);
        addFile(builder, "FILE", file);
        addFile(builder, "IMG", img);

        Request request = new Request.Builder().url(url).post(builder.build()).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e(TAG, e.getMessage());
                mainHandler.post(() -> callBack.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    mainHandler.post(() -> callBack.onSuccess(body));
                } else {
                    mainHandler.post(() -> callBack.onError(response.code() + " " + body));
                }
            }
        });
    }

    private static void addFile(MultipartBody.Builder builder, String name, File file) {
        if (file != null && file.isFile()) {
            builder.addFormDataPart(name, file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        }
    }
}
