package com.qualetro.home.util.download;

import com.qualetro.home.util.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives a download's progress on the main thread. The latest state stays in downloadInfo, so
 * onComplete can read it.
 */
public abstract class DownLoadObserver implements Observer<DownloadInfo> {

    private static final String TAG = "DownLoadObserver";
    protected Disposable disposable;
    protected DownloadInfo downloadInfo;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e(TAG, "onError: " + e.getMessage());
    }
}
