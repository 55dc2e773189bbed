/*
 * Forwards each call to android.util.Log at the same level, but only while MyApp.logShow is true,
 * which is checked on every call.
 */
package com.qualetro.home.util;

import android.util.Log;

import com.qualetro.home.MyApp;

/**
 * Logging that is written only while MyApp.logShow is set.
 */
public class LogUtil {

    public static void e(String tag, Object msg) {
        if (MyApp.logShow) {
            // String.valueOf lets any object be logged, and writes a null msg as the text "null".
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, Object msg) {
        if (MyApp.logShow) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, Object msg) {
        if (MyApp.logShow) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, Object msg, Throwable tr) {
        if (MyApp.logShow) {
            Log.e(tag, String.valueOf(msg), tr);
        }
    }
}
