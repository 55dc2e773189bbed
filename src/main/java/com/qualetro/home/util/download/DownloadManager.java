/*
 * Fetches a URL with OkHttp on an IO thread, writes the body block by block into a file under the
 * app's external "download_file" folder, and delivers the progress to a DownLoadObserver on the
 * main thread. One shared instance from getInstance holds a single OkHttpClient. Each written
 * block emits a fresh DownloadInfo copy, an exception in the work reaches the observer's onError,
 * and a finished read reaches its onComplete.
 */
package com.qualetro.home.util.download;

import com.qualetro.home.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into the app's "download_file" folder, under the last part of the URL, and
 * reports the progress after every block written.
 */
public class DownloadManager {

    /**
     * Created lazily by getInstance, which is synchronized so that two first calls at once still
     * create only one instance.
     */
    private static DownloadManager downloadManager;
    /**
     * Shared by every download: a 15 s connect timeout and a 30 s read timeout.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS).build();

    public static synchronized DownloadManager getInstance() {
        if (downloadManager == null) {
            downloadManager = new DownloadManager();
        }
        return downloadManager;
    }

    public void download(String url, DownLoadObserver observer) {
        // Exceptions thrown inside create, such as the IOException below, are handed by RxJava to
        // observer.onError.
        Observable.<DownloadInfo>create(emitter -> {
            // The name keeps the URL's last "/", e.g. ".../images/a/b.bin" gives "/b.bin".
            DownloadInfo info = new DownloadInfo(url.substring(url.lastIndexOf("/")));
            Request request = new Request.Builder().url(url).build();
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                // A non-success code, for example 404, or a missing body throws, so no file is
                // created.
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("download failed: " + response.code() + " " + url);
                }
                // contentLength is -1 when the server sends no length, which matches
                // DownloadInfo's "unknown".
                info.setTotal(body.contentLength());
                // With a name like "/b.bin", File(parent, child) still resolves to the file b.bin
                // inside the folder.
                File file = new File(MyApp.context.getExternalFilesDir("download_file"), info.getFileName());
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    int len;
                    // Disposal is checked after each read, so once the subscriber disposes, the
                    // block just read is not written and no more blocks are read.
                    while ((len = in.read(buffer)) != -1 && !emitter.isDisposed()) {
                        out.write(buffer, 0, len);
                        info.setProgress(info.getProgress() + len);
                        // A new copy for each emission, because the observer reads it on the main
                        // thread while info keeps changing on the IO thread.
                        DownloadInfo snapshot = new DownloadInfo(info.getFileName());
                        snapshot.setTotal(body.contentLength());
                        snapshot.setProgress(info.getProgress());
                        // For 20000 bytes read in full 8192-byte blocks, the progress goes 8192,
                        // 16384, 20000.
                        emitter.onNext(snapshot);
                    }
                }
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
