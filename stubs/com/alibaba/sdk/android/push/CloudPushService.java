/*
 * Stand-in for Alibaba Cloud's mobile push SDK (com.alibaba.sdk.android.push), which no registry
 * serves: CloudPushService, the push channel of the phone (PushServiceFactory.getCloudPushService).
 * A push service is not rebuilt: deliver() is this stand-in's own, the one call a runner or test
 * makes for a notification pushed from Alibaba's server.
 */
package com.alibaba.sdk.android.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class CloudPushService {

    static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    static final String ACTION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    static final String TITLE = "title";
    static final String SUMMARY = "summary";
    static final String EXTRAS = "extraMap";
    private static final String CHANNEL = "push";

    private int lastId;

    /**
     * This stand-in's own: a notification pushed to the phone. It is shown in the notification tray,
     * where opening it tells the app's MessageReceiver (onNotificationOpened), and handed to that
     * receiver (onNotification) with its extras.
     */
    public void deliver(Context context, String title, String summary, Map<String, String> extras) {
        Intent opened = toApp(context, ACTION_OPENED, title, summary).putExtra(EXTRAS, new JSONObject(extras).toString());
        NotificationManager tray = context.getSystemService(NotificationManager.class);
        tray.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
        lastId++;
        tray.notify(lastId, new Notification.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(summary)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, lastId, opened, PendingIntent.FLAG_IMMUTABLE))
                .build());
        context.sendBroadcast(toApp(context, ACTION_RECEIVE, title, summary).putExtra(EXTRAS, new HashMap<>(extras)));
    }

    /** A broadcast to the app's MessageReceiver with the notification's title and summary. */
    private static Intent toApp(Context context, String action, String title, String summary) {
        return new Intent(action).setPackage(context.getPackageName()).putExtra(TITLE, title).putExtra(SUMMARY, summary);
    }
}
