/*
 * Stand-in for Alibaba Cloud's mobile push SDK (com.alibaba.sdk.android.push), which no registry
 * serves: MessageReceiver, the app's receiver of pushes, declared in its manifest. A push service
 * is not rebuilt: what CloudPushService.deliver hands in arrives here as the SDK's broadcasts, a
 * notification received (onNotification) and, when the person opens it in the tray,
 * onNotificationOpened with its extras as JSON.
 */
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    @Override
    @SuppressWarnings("unchecked")
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra(CloudPushService.TITLE);
        String summary = intent.getStringExtra(CloudPushService.SUMMARY);
        if (CloudPushService.ACTION_RECEIVE.equals(intent.getAction())) {
            onNotification(context, title, summary, (Map<String, String>) intent.getSerializableExtra(CloudPushService.EXTRAS));
        } else if (CloudPushService.ACTION_OPENED.equals(intent.getAction())) {
            onNotificationOpened(context, title, summary, intent.getStringExtra(CloudPushService.EXTRAS));
        }
    }

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
            Map<String, String> extraMap, int openType, String openActivity, String openUrl);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}
