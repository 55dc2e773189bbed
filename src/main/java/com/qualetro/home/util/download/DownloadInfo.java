package com.qualetro.home.util.download;

/**
 * How far a download has got: the file's name, its length (-1 while unknown) and the bytes
 * written so far.
 */
public class DownloadInfo {

    private final String fileName;
    private long total = -1;
    private long progress;

    public DownloadInfo(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }
}
