/*
 * Stand-in for the file helper of Alibaba Cloud's mobile push SDK (com.alibaba.sdk.android.ams),
 * which no registry serves: the folder the older message list caches its last answer in, the app's
 * cache folder.
 */
package com.alibaba.sdk.android.ams.common.util;

import android.content.Context;

import java.io.File;

public final class FileUtil {

    private FileUtil() {
    }

    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }
}
