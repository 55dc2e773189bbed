/*
 * Handles JPush callbacks for the app. A custom message is parsed from JSON into PushMessage and
 * posted on the default EventBus as a PushMessageEvent with its numeric type, the raw text and the
 * VIDEOCALL value. Opening a notification launches WelcomeActivity with the notification's title
 * and content, and registration sends a broadcast. Most other callbacks only log, and some also
 * pass the result to the base class.
 */
package com.qualetro.home.receiver

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.qualetro.home.activity.WelcomeActivity
import com.qualetro.home.event.PushMessageEvent
import com.qualetro.home.util.LogUtil
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import org.greenrobot.eventbus.EventBus

class MyJPushReceiver:JPushMessageReceiver() {

    /**
     * The simple class name, used as the tag for every log line in this receiver.
     */
    private val TAG: String = MyJPushReceiver::class.java.simpleName

    /**
     * This is the Gson target of the pushed JSON: its keys "type" and "VIDEOCALL".
     */
    inner class PushMessage {
        /**
         * Stays null when the key is absent from the JSON. onMessage parses it with
         * Integer.parseInt, so it must hold a decimal integer for an event to be posted.
         */
        var type: String? = null
        @SerializedName("VIDEOCALL")
        var vIDEOCALL: String? = null

    }

    override fun onMessage(context: Context, customMessage: CustomMessage) {
        val msg = customMessage.message
        LogUtil.e(TAG, msg?:"")
        // A null or empty message is only logged and never parsed.
        if (!TextUtils.isEmpty(msg)){
            try {
                // A parse error, a missing "type" (the !! throws) or a non-numeric type such as
                // "abc" all throw inside this try. In each case no event is posted and only the
                // exception message is logged.
                val pushMessage = Gson().fromJson(msg, PushMessage::class.java)
                // For example, {"type":"2","VIDEOCALL":"x"} posts PushMessageEvent(2, the raw JSON
                // text, "x").
                EventBus.getDefault().post(
                    PushMessageEvent(
                        Integer.parseInt(pushMessage.type!!),
                        msg!!,
                        pushMessage.vIDEOCALL
                    )
                )
                LogUtil.e(TAG, "解析完成${pushMessage.type}${pushMessage.vIDEOCALL}")
            }catch (e: Exception){
                LogUtil.e(TAG, e.message?:"")
            }

        }
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        LogUtil.e(TAG, "[onNotifyMessageOpened] $message")
        try {
            // The title and content are stored under JPush extra keys, so WelcomeActivity can read
            // them from the intent's bundle.
            val intent = Intent(context, WelcomeActivity::class.java)
            val bundle = Bundle()
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle)
            bundle.putString("cn.jpush.android.ALERT", message.notificationContent)
            intent.putExtras(bundle)
            // NEW_TASK is needed because the receiver's context is not an Activity. CLEAR_TOP
            // removes activities above an existing WelcomeActivity in that task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Throwable) {
            LogUtil.e(TAG, e.message?:"")
        }
    }

    override fun onMultiActionClicked(context: Context, intent: Intent) {
        LogUtil.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮")
        // The action extra picks which of three known values, if any, the when below logs. An
        // unknown value falls to the else branch.
        val nActionExtra = intent.extras!!.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA")

        // 开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            LogUtil.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null")
            return
        }
        when (nActionExtra) {
            "my_extra1" -> LogUtil.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一")
            "my_extra2" -> LogUtil.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二")
            "my_extra3" -> LogUtil.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三")
            else -> LogUtil.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义")
        }
    }

    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {
        LogUtil.e(TAG, "[onNotifyMessageArrived] $message")
    }

    override fun onNotifyMessageDismiss(context: Context, message: NotificationMessage) {
        LogUtil.e(TAG, "[onNotifyMessageDismiss] $message")
    }

    override fun onRegister(context: Context, registrationId: String) {
        LogUtil.e(TAG, "[onRegister] $registrationId")
        // The broadcast carries only the action name and no extras, so the registration ID itself
        // is not passed on.
        val intent = Intent("com.jiguang.demo.register")
        context.sendBroadcast(intent)
    }

    override fun onConnected(context: Context, isConnected: Boolean) {
        LogUtil.e(TAG, "[onConnected] $isConnected")
    }

    override fun onCommandResult(context: Context, cmdMessage: CmdMessage) {
        LogUtil.e(TAG, "[onCommandResult] $cmdMessage")
    }

    override fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        LogUtil.e(TAG, jPushMessage.errorCode.toString())
        // The error code is logged before the result is handed to the base class.
        super.onTagOperatorResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage)

    }

    override fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) {
        LogUtil.e(TAG, jPushMessage.alias?:"")
        LogUtil.e(TAG, jPushMessage.errorCode.toString())
        super.onAliasOperatorResult(context, jPushMessage)

    }

    /**
     * 手机号码设置操作结果的回调，开发者可以根据错误码来判断接口调用是否成功，如果不成功，带有返回信息 errorCode。
     * @param context Context
     * @param jPushMessage JPushMessage
     */
    override fun onMobileNumberOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage)
    }

    /**
     * 回调获取到通知开关。
     * @param context Context
     * @param isOn Boolean
     * @param source Int
     */
    override fun onNotificationSettingsCheck(context: Context, isOn: Boolean, source: Int) {
        // The base class runs first, then the switch state and its source are logged.
        super.onNotificationSettingsCheck(context, isOn, source)
        LogUtil.e(TAG, "[onNotificationSettingsCheck] isOn:$isOn,source:$source")
    }

}
