/*
 * Stand-in for the Ezviz (萤石) open SDK (com.videogo), which no registry serves: EzvizAPI. The
 * Ezviz cloud and its cameras are not rebuilt. refreshNetwork() reads the phone's network as the SDK
 * keeps it for its calls; deliver() is this stand-in's own, the one call a runner or test makes for
 * what Ezviz tells the app, broadcast to its receivers as the SDK does.
 */
package com.videogo.openapi;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class EzvizAPI {

    public static final String OAUTH_SUCCESS_ACTION = "com.videogo.action.OAUTH_SUCCESS_ACTION";
    public static final String ADD_DEVICE_SUCCESS_ACTION = "com.videogo.action.ADD_DEVICE_SUCCESS_ACTION";
    private static final EzvizAPI instance = new EzvizAPI();

    private boolean networkAvailable;

    private EzvizAPI() {
    }

    public static EzvizAPI getInstance() {
        return instance;
    }

    /**
     * Reads whether the phone is online now, as the SDK's later calls need to know. The SDK's own
     * initialisation is not in the project, so the application is the running one.
     */
    public void refreshNetwork() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            NetworkInfo network = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            networkAvailable = network != null && network.isConnected();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** This stand-in's own: whether the SDK had the phone online at its last refresh. */
    public boolean isNetworkAvailable() {
        return networkAvailable;
    }

    /**
     * This stand-in's own: Ezviz tells the app something. OAUTH_SUCCESS_ACTION: the person logged in to
     * Ezviz, value is the access token the SDK keeps from then on; ADD_DEVICE_SUCCESS_ACTION: value is
     * the id of the device added.
     */
    public void deliver(Context context, String action, String value) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        if (OAUTH_SUCCESS_ACTION.equals(action)) {
            EZOpenSDK.getInstance().accessToken = value;
        } else {
            intent.putExtra("com.videogo.EXTRA_DEVICE_ID", value);
        }
        context.sendBroadcast(intent);
    }
}
