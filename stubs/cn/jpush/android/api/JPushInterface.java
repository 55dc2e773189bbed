/*
 * Stand-in for the JPush Android SDK (cn.jpush.android): JPushInterface. The SDK is not served by
 * any registry here, and a push service is not rebuilt: this only records the alias the app sets
 * and does nothing else.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** The alias last set with setAlias, or null when none is set or it was deleted. */
    public static volatile String alias;

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        JPushInterface.alias = null;
    }
}
