/*
 * Stand-in for CheckVersionLib (com.allenliu.versionchecklib): DownloadBuilder, what
 * AllenVersionChecker.downloadOnly returns. The library is not served by any registry here, so
 * this small replacement downloads the file with OkHttp 4 on OkHttp's background thread. It shows
 * no dialog or notification and does not start the installer.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {

    private static final String TAG = "DownloadBuilder";
    private static final String DEFAULT_FILE_NAME = "update.apk";

    private final OkHttpClient client;
    private final UIData uiData;
    private boolean forceRedownload;

    /** Made by AllenVersionChecker.downloadOnly, with the client whose calls cancelAllMission stops. */
    public DownloadBuilder(OkHttpClient client, UIData uiData) {
        this.client = client;
        this.uiData = uiData;
    }

    /** There is no version dialog to skip here, so every download is direct. */
    public DownloadBuilder setDirectDownload(boolean directDownload) {
        return this;
    }

    /** When false, a file already downloaded from the same URL is kept and not fetched again. */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    /** There is no foreground service here; the download always runs on OkHttp's own thread. */
    public DownloadBuilder setRunOnForegroundService(boolean runOnForegroundService) {
        return this;
    }

    public void executeMission(Context context) {
        final String url = uiData.getDownloadUrl();
        final HttpUrl httpUrl = url != null ? HttpUrl.parse(url) : null;
        if (httpUrl == null) {
            Log.e(TAG, "bad download url: " + url);
            return;
        }

        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        final File target = new File(dir, fileName(httpUrl));
        if (!forceRedownload && target.exists()) {
            Log.i(TAG, "already downloaded: " + target);
            return;
        }

        Request request = new Request.Builder().url(httpUrl).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    ResponseBody body = r.body();
                    if (!r.isSuccessful() || body == null) {
                        Log.e(TAG, "download failed: " + r.code() + " " + r.message());
                        return;
                    }
                    save(body.byteStream(), target);
                    Log.i(TAG, "downloaded to " + target);
                } catch (IOException e) {
                    target.delete();
                    Log.e(TAG, "download failed", e);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "download failed", e);
            }
        });
    }

    private static String fileName(HttpUrl url) {
        String name = url.pathSegments().get(url.pathSize() - 1);
        return name.isEmpty() ? DEFAULT_FILE_NAME : name;
    }

    private static void save(InputStream in, File target) throws IOException {
        File dir = target.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
