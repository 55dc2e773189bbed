/*
 * Stand-in for Tencent Bugly (com.tencent.bugly.Bugly). The served crashreport artifact has no
 * Bugly class and needs native libraries, and a crash-report service is not rebuilt: both calls
 * do nothing.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
    }

    public static void setUserId(Context context, String userId) {
    }
}
