/*
 * Stand-in for CheckVersionLib (com.allenliu.versionchecklib): AllenVersionChecker. The library
 * is not served by any registry here, so this small replacement hands downloads to OkHttp 4
 * (see DownloadBuilder) and cancels them in cancelAllMission.
 */
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

import okhttp3.OkHttpClient;

public class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private final OkHttpClient client = new OkHttpClient();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public DownloadBuilder downloadOnly(UIData uiData) {
        return new DownloadBuilder(client, uiData);
    }

    /** Stops every download that is queued or running. */
    public void cancelAllMission() {
        client.dispatcher().cancelAll();
    }
}
