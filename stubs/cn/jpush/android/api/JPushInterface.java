/*
 * Stand-in for the JPush Android SDK (cn.jpush.android): JPushInterface. The SDK is not served by
 * any registry here, and a push service is not rebuilt: this records the alias the app sets, and
 * deliver() hands a custom message to the app's receiver as the service would.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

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

    /**
     * This stand-in's own: a custom message (透传) arriving from JPush's server, broadcast to the app's
     * JPushMessageReceiver declared for RECEIVE_MESSAGE in its manifest.
     */
    public static void deliver(Context context, String message) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName());
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
