/*
 * Broadcast receiver whose onReceive takes any intent and does nothing with it.
 */
package com.qualetro.home.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ShakeReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
