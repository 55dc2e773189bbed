/*
 * Stand-in for CheckVersionLib (com.allenliu.versionchecklib): UIData. The library is not served
 * by any registry here; this holds the download URL the project sets.
 */
package com.allenliu.versionchecklib.v2.builder;

public class UIData {

    private String downloadUrl;

    public static UIData create() {
        return new UIData();
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    String getDownloadUrl() {
        return downloadUrl;
    }
}
