/*
 * Keeps process-wide state in a companion object: the stack of live activities, a foreground flag
 * and the Agora RTC and RTM engines with their shared event listener. onCreate must run before
 * anything else, because it sets context, store, mConfig, mGlobal and mEventListener, which
 * initAgora, exit and nowActivity read. The third-party SDKs start at launch only when LoginUtils
 * reports a logged-in state; otherwise a caller must invoke initThirdSDK later.
 * SwitchBackgroundCallbacks keeps store in step with activity creation and destruction, and counts
 * started activities to set isShow and log out of RTM when the app goes to the background.
 */
package com.qualetro.home

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.StrictMode

import cn.jpush.android.api.JPushInterface

import com.qualetro.home.activity.agora.AgoraConfig
import com.qualetro.home.activity.agora.EngineEventListener
import com.qualetro.home.activity.agora.FileUtil
import com.qualetro.home.activity.agora.Global
import com.qualetro.home.activity.agora.IEventListener
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.LoginUtils
import com.polidea.rxandroidble2.RxBleClient
import com.tencent.bugly.Bugly
import com.videogo.openapi.EZOpenSDK

import io.agora.rtc.Constants
import io.agora.rtc.RtcEngine
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmCallManager
import io.agora.rtm.RtmClient

import java.util.Stack

class MyApp : Application() {

    /**
     * Activities that are started but not yet stopped; 0 means the app is in the background.
     * Example: A starts (1), B starts (2), A stops (1), B stops (0), so isShow becomes false.
     */
    var count = 0
    lateinit var rxBleClient: RxBleClient
    /**
     * This client comes from the older rxandroidble package, alongside the rxandroidble2 client
     * above; onCreate creates both.
     */
    lateinit var rxClient: com.polidea.rxandroidble.RxBleClient

    companion object{
        @JvmStatic
        lateinit var context: Context
        /**
         * Set only by initAgora, so reading it before initThirdSDK has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mRtcEngine: RtcEngine
        lateinit var mRtmClient: RtmClient
        lateinit var rtmCallManager: RtmCallManager
        lateinit var mEventListener: EngineEventListener
        lateinit var mConfig: AgoraConfig
        lateinit var mGlobal: Global
        var SKIP_WELCOME = false
        /**
         * Guards agoraLogout, so mRtmClient is only touched when this is true; only a successful
         * logout sets it back to false.
         */
        var RTMIsLogin = false
        /**
         * Activities in creation order, so the last element is the newest.
         */
        lateinit var store: Stack<Activity>
        @JvmField
        var isShow = true
        @JvmField
        var logShow = false
        /** The screen's size, measured by the older main screen (Start_Main). */
        @JvmField
        var screenWidth = 0
        @JvmField
        var screenHeight = 0

        /** The Ezviz SDK, whose login token EzvizBroadcastReceiver takes when it is told of the login. */
        @JvmStatic
        fun getOpenSDK(): EZOpenSDK = EZOpenSDK.getInstance()

        @JvmStatic
        fun exit() {
            if (store.size > 0) {
                for (activity in store) {
                    activity.finish()
                }
            }
            agoraLogout()
        }

        @JvmStatic
        fun nowActivity(): Activity{
            // lastElement throws NoSuchElementException when store is empty.
            return store.lastElement()
        }

        /**
         * Any exception is printed and swallowed, which leaves the later fields unset; for
         * example, if RtcEngine.create throws, mRtmClient and rtmCallManager stay uninitialized.
         * The RTC engine and the RTM client both log to the file that FileUtil.rtmLogFile returns.
         */
        private fun initAgora() {
            try {
                mRtcEngine = RtcEngine.create(context, Const.AgoraAppID, mEventListener)
                mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
                mRtcEngine.enableDualStreamMode(true)
                mRtcEngine.enableVideo()
                mRtcEngine.setLogFile(FileUtil.rtmLogFile(context))
                mRtmClient = RtmClient.createInstance(context, Const.AgoraAppID, mEventListener)
                mRtmClient.setLogFile(FileUtil.rtmLogFile(context))
                rtmCallManager = mRtmClient.rtmCallManager
                rtmCallManager.setEventListener(mEventListener)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun agoraLogout() {
            if (RTMIsLogin) {
                // Logout is asynchronous, and RTMIsLogin stays true until onSuccess runs. After a
                // failure the flag is still true, so the next call tries to log out again.
                mRtmClient.logout(object : ResultCallback<Void?> {
                    override fun onSuccess(aVoid: Void?) {
                        LogUtil.e("MyApp", "rtm client logout success")
                        RTMIsLogin = false
                    }
                    override fun onFailure(errorInfo: ErrorInfo) {
                        LogUtil.e("MyApp", "rtm client logout failed:" + errorInfo.errorDescription)
                    }
                })
            }
        }

        /**
         * Needs context and mEventListener, which onCreate sets, because initAgora passes the
         * listener to both engines.
         */
        fun initThirdSDK(){
            Bugly.init(context, "YOUR_BUGLY_APP_ID", false)
            JPushInterface.init(context)
            initAgora()
        }
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        store = Stack()
        val callbacks = SwitchBackgroundCallbacks()
        registerActivityLifecycleCallbacks(callbacks)


        // From API 24 on, installs a VM policy with no detections enabled, replacing any earlier
        // VM policy.
        if (Build.VERSION.SDK_INT >= 24) {
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
        }

        rxBleClient = RxBleClient.create(this)
        rxClient = com.polidea.rxandroidble.RxBleClient.create(this)

        mConfig = AgoraConfig()
        mGlobal = Global()
        mEventListener = EngineEventListener()
        // When the user is not logged in, the Agora fields stay uninitialized here.
        if (LoginUtils().loginState()) {
            initThirdSDK()
        }
        SKIP_WELCOME = false
        closeAndroidPDialog()

    }

    // Marks the hidden API warning as already shown so the system dialog is not displayed
    private fun closeAndroidPDialog() {
        try {
            val aClass = Class.forName("android.content.pm.PackageParser\$Package")
            val declaredConstructor = aClass.getDeclaredConstructor(String::class.java)
            declaredConstructor.isAccessible = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // If any reflective step fails, the exception is only printed, so startup carries on.
            val cls = Class.forName("android.app.ActivityThread")
            val declaredMethod = cls.getDeclaredMethod("currentActivityThread")
            declaredMethod.isAccessible = true
            val activityThread = declaredMethod.invoke(null)
            val mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown")
            mHiddenApiWarningShown.isAccessible = true
            mHiddenApiWarningShown.setBoolean(activityThread, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private inner class SwitchBackgroundCallbacks : ActivityLifecycleCallbacks{

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Paired with onActivityDestroyed, so store holds exactly the activities created and
            // not yet destroyed.
            store.add(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            if (count == 0) {
                isShow = true
                LogUtil.e("MyApp", ">>>>>>>>>>>>>>>>>>>App切到前台")
            }
            count++
        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {
            // Stopping the last started activity also logs out of RTM.
            count--
            if (count == 0) {
                isShow = false
                LogUtil.e("MyApp", ">>>>>>>>>>>>>>>>>>>App切到后台")
                agoraLogout()
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            store.remove(activity)
        }

    }

    /**
     * Registered listeners are forwarded to the single EngineEventListener that both engines
     * report to.
     */
    fun registerEventListener(listener: IEventListener) {
        mEventListener.registerEventListener(listener)
    }

    fun removeEventListener(listener: IEventListener) {
        mEventListener.removeEventListener(listener)
    }

    fun config(): AgoraConfig {
        return mConfig
    }

    fun global(): Global {
        return mGlobal
    }

    override fun onTerminate() {
        super.onTerminate()
        destroyEngine()
    }

    private fun destroyEngine() {
        // Releases only the RTC engine; the RTM client is not released here.
        RtcEngine.destroy()
    }
}
