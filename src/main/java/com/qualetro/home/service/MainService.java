/*
 * Background service that turns push events and local broadcasts into feedback for the user. On
 * creation it subscribes to EventBus push events and registers a MessageReceiver for a set of
 * actions, and onDestroy undoes both. Push type 601 raises a high-priority notification that opens
 * NewsActivity, types 2 and 13 are rebroadcast as PUSH_NEW_HOUSE or PUSH_NEW_MESSAGE, and type 501
 * stores a video-call parameter. Smart-control broadcasts are forwarded to IndoorUnit.command
 * together with a main-thread Handler, whose messages are shown as toasts.
 */
package com.qualetro.home.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.qualetro.home.R;
import com.qualetro.home.activity.NewsActivity;
import com.qualetro.home.event.PushMessageEvent;
import com.qualetro.home.model.LoginModel;
import com.qualetro.home.util.LogUtil;
import com.qualetro.home.util.PreferenceUtils;
import com.qualetro.home.views.dialog.ToastUtil;
import com.qualetro.stubs.indoorunit.IndoorUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainService extends Service {

    private static final String TAG = "mainservice";

    /**
     * Created in initHandler before the receiver is registered, so a SMART_CONTROL broadcast never
     * passes a null handler.
     */
    protected Handler handler = null;
    private NotificationManager updateNotificationManager = null;
    private Notification updateNotification = null;

    /**
     * Action strings the receiver filter listens for; CALL and NOTIFICATIONMANAGER_CANCEL are
     * matched in the switch but trigger nothing.
     */
    public static final String SMART_CONTROL = "smart.control";
    public static final String CALL = "CLL_REGISTER";
    public static final String NOTIFICATIONMANAGER_CANCEL = "notificationManager.cancel";
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo" + ".MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static String info;

    @Override
    public void onCreate() {
        super.onCreate();

        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated onCreate from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The handler must exist first, because initJPush registers a receiver that hands it to
        // IndoorUnit.command.
        initHandler();
        initJPush();
    }

    /**
     * Delivered on the main thread, so notifications and broadcasts are issued from there; type
     * codes not listed in the switch are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushMsgEvent(PushMessageEvent event) {
        switch (event.getType()) {
            case 601:  //呼叫通知

                // The title is fixed and the text is the event content, for example type 601 with
                // content "Unit 3" shows that text under the fixed title.
                sendNotication("轿厢N方对讲呼救",event.getContent());
                break;

            case 2:
                Intent intentHouse = new Intent("PUSH_NEW_HOUSE");
                sendBroadcast(intentHouse);
                break;

            case 13:  //通知
                Intent intentNews = new Intent("PUSH_NEW_MESSAGE");
                sendBroadcast(intentNews);
                break;

            case 501: //视频

                // Stores getParam, not getContent, under VIDEOCALL in the user preferences; each
                // later 501 overwrites the earlier value.
                PreferenceUtils.saveUser("VIDEOCALL", event.getParam(), this);
                break;

        }


    }



    /**
     * Inner class, so it can reach getApplicationContext and the service's handler field.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            final String action = intent.getAction();
            LogUtil.e("mainservice", "");
            LogUtil.e("mypush", "-mainService-JJJPUSH-messageReceiver---" + action);
            // Registered actions with no case here, such as the connectivity change, "JPush" and
            // "call", pass through with no effect.
            switch (action) {

                // 自定义消息的监听
                case MESSAGE_RECEIVED_ACTION:
                    StringBuilder showMsg = new StringBuilder();
                    // For an extra of "hi" the toast reads "message : hi" followed by a newline.
                    showMsg.append(KEY_MESSAGE + " : " + intent.getStringExtra(KEY_MESSAGE) + "\n");
                    ToastUtil.showMessage(getApplicationContext(), showMsg.toString());
                    break;

                case SMART_CONTROL:
                    // The indoor unit id comes from user preferences and falls back to "0" when it
                    // was never saved.
                    IndoorUnit.command(context, PreferenceUtils.getStringUser("INDOORUNITID", context), intent, handler);
                    break;
                case CALL:
                    break;
                case NOTIFICATIONMANAGER_CANCEL:
                    break;
            }
        }
    }


    protected void initHandler() {
        // The no-argument constructor binds to the current thread's looper, which is the main
        // thread in onCreate. For what 1, arg1 is read as a status: 200 is success, 404 means the
        // indoor unit does not exist, and any other value, such as 500, shows the offline message.
        // Codes 4, 106, 7 and 8 show fixed toasts, and any other what is ignored.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1: {
                        switch (msg.arg1) {
                            case 200:
                                // 操作成功
                                ToastUtil.showMessage(getApplicationContext(), "操作成功...");
                                break;
                            case 404:
                                ToastUtil.showMessage(getApplicationContext(), "操作失败，室内主机不存在");
                                break;
                            default:
                                ToastUtil.showMessage(getApplicationContext(), "操作失败，室内主机不在线，请检查网络或重启室内主机");
                                break;
                        }
                    }
                    break;

                    case 4: {
                        Toast.makeText(getApplicationContext(), "您的帐号在异地登录，请及时更改密码！", Toast.LENGTH_LONG).show();
                        break;
                    }

                    case 106: {
                        Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_LONG).show();
                        break;
                    }

                    case 7: {
                        Toast.makeText(getApplicationContext(), "消息发送成功", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    case 8: {
                        Toast.makeText(getApplicationContext(), "消息发送失败", Toast.LENGTH_SHORT).show();
                        break;
                    }

                }
            }
        };

    }

    /**
     * Kept in a field so onDestroy can unregister the same instance that initJPush registered.
     */
    private MessageReceiver mMessageReceiver;

    private void initJPush() {
        mMessageReceiver = new MessageReceiver();    //初始化BroadcastReceiver
        IntentFilter filter = new IntentFilter();   //动态注册Receiver
        // The priority only affects ordering when a broadcast is sent as an ordered broadcast.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        filter.addAction(SMART_CONTROL);
        filter.addAction(NOTIFICATIONMANAGER_CANCEL);
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction(CALL);

        filter.addAction("JPush");
        filter.addAction("call");
        // RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps from reaching this receiver.
        ContextCompat.registerReceiver(this, mMessageReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        LoginModel.getInstance().getRid().equals("0");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unregisterReceiver(mMessageReceiver);
    }

    /**
     * Each call builds a new notification that opens NewsActivity and sets vibrate and sound
     * defaults. FLAG_CANCEL_CURRENT with request code 100 replaces any earlier pending intent, and
     * FLAG_IMMUTABLE is required on Android 12 and later.
     */
    private void sendNotication(String title,String content ) {
        LogUtil.e(TAG, "sendNotication: -->" + title);
        Bitmap LargeBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.aj_logo);
        updateNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(getApplicationContext(), NewsActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 100, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), createNotificationChannel(getApplicationContext()));
        builder.setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.aj_logo)
                .setLargeIcon(LargeBitmap)
                .setDefaults(Notification.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_SOUND)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .setContentIntent(contentIntent);
        updateNotification = builder.build();
        // Fixed id 1, so a newer call notification replaces the one still showing instead of
        // stacking.
        updateNotificationManager.notify(1, updateNotification);
    }

    /**
     * On Android O and later it creates the channel and returns its id; re-creating an existing
     * channel id only updates its name and description. Below O it returns null, and
     * NotificationCompat ignores the channel id there.
     */
    private String createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "channelId";
            String channelName = "channelName";
            String channelDescription = "channelDescription";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription(channelDescription);
            channel.enableVibration(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            return channelId;
        } else {
            return null;
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

}
