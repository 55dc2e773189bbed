/*
 * Stores and reads string values in the app's private "user" shared-preferences file through
 * MyApp's context, not the Context argument each method accepts.
 */
package com.qualetro.home.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualetro.home.MyApp;

public class PreferenceUtils {
    public static String name = "config";
    private static final String PREFERECE_USERS = "user";

    public static void saveUser(String key, String value, Context mContext) {
        SharedPreferences.Editor sharedata = MyApp.getContext().getSharedPreferences(PREFERECE_USERS, 0).edit();
        sharedata.putString(key, value);
        // apply commits in memory at once and writes to disk in the background, without reporting
        // errors.
        sharedata.apply();
    }

    public static String getStringUser(String key, Context mContext) {
        SharedPreferences sharedata = MyApp.getContext().getSharedPreferences(PREFERECE_USERS, 0);
        // A missing key gives "0", so getStringUser("INDOORUNITID") before any save returns "0".
        return sharedata.getString(key, "0");

    }

    public static String getStringUser_(String key, Context mContext) {
        SharedPreferences sharedata = MyApp.getContext().getSharedPreferences(PREFERECE_USERS, 0);
        // Same lookup, but a missing key gives an empty string instead of "0".
        return sharedata.getString(key, "");

    }

}
