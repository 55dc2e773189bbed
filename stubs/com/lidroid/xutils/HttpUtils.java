/*
 * Stand-in for xUtils 2 (com.lidroid.xutils): HttpUtils. No registry here serves xUtils 2, so this
 * small replacement does the HTTP work by handing it to OkHttp 4. send() runs the request
 * asynchronously and calls the RequestCallBack on the Android main thread.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpUtils {

    /** Shared so that every HttpUtils reuses one connection pool and one dispatcher. */
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();

    /** How long a cached GET reply stays fresh unless configCurrentHttpCacheExpiry says otherwise. */
    private static final long DEFAULT_CACHE_EXPIRY_MS = 60 * 1000;
    private static final int CACHE_MAX_ENTRIES = 100;

    /** GET replies by URL, shared by all instances, like the library's in-memory cache. */
    private static final Map<String, CacheEntry> CACHE =
            new LinkedHashMap<String, CacheEntry>(16, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<String, CacheEntry> eldest) {
                    return size() > CACHE_MAX_ENTRIES;
                }
            };

    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long currentCacheExpiry = DEFAULT_CACHE_EXPIRY_MS;

    /** connTimeout in ms, used for connecting, reading and writing. */
    public HttpUtils(int connTimeout) {
        client = BASE_CLIENT.newBuilder()
                .connectTimeout(connTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(connTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(connTimeout, TimeUnit.MILLISECONDS)
                .build();
    }

    /** GET replies that this instance caches from now on stay fresh for expiry ms. */
    public HttpUtils configCurrentHttpCacheExpiry(long expiry) {
        currentCacheExpiry = expiry;
        return this;
    }

    /**
     * This stub's send returns nothing and takes only a String callback, unlike xUtils 2, whose
     * generic send returns an HttpHandler that can cancel the request. This stub also only ever
     * calls onSuccess or onFailure, whereas xUtils 2 also calls onStart before the request and
     * onLoading while it runs.
     */
    public void send(HttpRequest.HttpMethod method, String url, RequestParams params,
                     final RequestCallBack<String> callBack) {
        final Request request;
        try {
            request = buildRequest(method, url, params);
        } catch (RuntimeException e) {
            // A malformed URL or header fails like a network error.
            deliverFailure(callBack, new HttpException(e), e.getMessage());
            return;
        }

        final boolean cacheable = method == HttpRequest.HttpMethod.GET;
        final String cacheKey = request.url().toString();
        if (cacheable) {
            String cached = getCached(cacheKey);
            if (cached != null) {
                deliverSuccess(callBack, cached);
                return;
            }
        }

        final long expiry = currentCacheExpiry;
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    ResponseBody body = r.body();
                    String text = body != null ? body.string() : null;
                    if (r.isSuccessful()) {
                        if (cacheable && text != null) {
                            putCached(cacheKey, text, expiry);
                        }
                        deliverSuccess(callBack, text);
                    } else {
                        String msg = r.code() + " " + r.message();
                        deliverFailure(callBack, new HttpException(msg), msg);
                    }
                } catch (IOException e) {
                    deliverFailure(callBack, new HttpException(e), e.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(callBack, new HttpException(e), e.getMessage());
            }
        });
    }

    private static Request buildRequest(HttpRequest.HttpMethod method, String url, RequestParams params) {
        Request.Builder builder = new Request.Builder();
        if (params != null) {
            for (String[] header : params.getHeaders()) {
                builder.addHeader(header[0], header[1]);
            }
        }

        if (method == HttpRequest.HttpMethod.GET) {
            HttpUrl httpUrl = HttpUrl.get(url);
            if (params != null && !params.getBodyParams().isEmpty()) {
                HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
                for (String[] param : params.getBodyParams()) {
                    urlBuilder.addQueryParameter(param[0], param[1]);
                }
                httpUrl = urlBuilder.build();
            }
            return builder.url(httpUrl).get().build();
        }

        return builder.url(url).post(buildBody(params)).build();
    }

    private static RequestBody buildBody(RequestParams params) {
        if (params == null || (params.getBodyParams().isEmpty() && params.getFileParams().isEmpty())) {
            return RequestBody.create(new byte[0], null);
        }
        if (!params.getFileParams().isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] param : params.getBodyParams()) {
                multipart.addFormDataPart(param[0], valueOrEmpty(param[1]));
            }
            for (RequestParams.FileParam fileParam : params.getFileParams()) {
                MediaType type = fileParam.mimeType != null ? MediaType.parse(fileParam.mimeType) : null;
                multipart.addFormDataPart(fileParam.name, fileParam.file.getName(),
                        RequestBody.create(fileParam.file, type));
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (String[] param : params.getBodyParams()) {
            form.add(param[0], valueOrEmpty(param[1]));
        }
        return form.build();
    }

    /** A null value is sent as an empty one, the nearest a form body can carry. */
    private static String valueOrEmpty(String value) {
        return value != null ? value : "";
    }

    private static String getCached(String key) {
        synchronized (CACHE) {
            CacheEntry entry = CACHE.get(key);
            if (entry == null) {
                return null;
            }
            if (System.currentTimeMillis() >= entry.expiresAt) {
                CACHE.remove(key);
                return null;
            }
            return entry.body;
        }
    }

    private static void putCached(String key, String body, long expiry) {
        if (expiry <= 0) {
            return;
        }
        synchronized (CACHE) {
            CACHE.put(key, new CacheEntry(body, System.currentTimeMillis() + expiry));
        }
    }

    private void deliverSuccess(final RequestCallBack<String> callBack, final String result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(new ResponseInfo<String>(result));
            }
        });
    }

    private void deliverFailure(final RequestCallBack<String> callBack, final HttpException error, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, msg);
            }
        });
    }

    private static final class CacheEntry {
        final String body;
        final long expiresAt;

        CacheEntry(String body, long expiresAt) {
            this.body = body;
            this.expiresAt = expiresAt;
        }
    }
}
