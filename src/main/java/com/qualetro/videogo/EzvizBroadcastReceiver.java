/*
 * Handles broadcasts by their action. A connectivity change refreshes the video SDK's network
 * state, a device-added broadcast shows a toast naming the device id, and an authorization success
 * opens Start_Main.
 */
package com.qualetro.videogo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.qualetro.home.MyApp;
import com.qualetro.home.activity.Start_Main;
import com.videogo.openapi.EzvizAPI;
import com.videogo.util.Utils;

public class EzvizBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			// 当网络状态变化的时候，刷新EzvizAPI中的网络状态信息，以便于调用萤石API时使用
		    EzvizAPI.getInstance().refreshNetwork();
		} else if (action.equals("com.videogo.action.ADD_DEVICE_SUCCESS_ACTION")) {
			// 萤石设备添加类广播
			Utils.showToast(context,
					context.getString(2131755280,
								intent.getStringExtra("com.videogo.EXTRA_DEVICE_ID")));
		} else if (action.equals("com.videogo.action.OAUTH_SUCCESS_ACTION")) {
			// 萤石登录、鉴权类广播
			Log.i("EzvizBroadcastReceiver","onReceive: OAUTH_SUCCESS_ACTION");
			// A receiver's context is not an activity, so starting an activity from it needs
			// FLAG_ACTIVITY_NEW_TASK.
			Intent intent2 = new Intent(context, Start_Main.class);
			intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			// The access-token getter is called before Start_Main starts, and its return value is
			// not kept.
			MyApp.getOpenSDK().getEZAccessToken();
			intent2.putExtra("success", true);
			context.startActivity(intent2);
		}
    }
}
