/*
 * Base screen for the call activities. It drops the window title and runs a one-time hook after
 * the first layout pass. From onStart until onStop it stays registered with the application as an
 * event listener. Accessors give subclasses the application-wide RTC engine, RTM client, call
 * manager, config and global state. Every event callback here is a no-op except the
 * connection-state log, so subclasses override only the events they need.
 */
package com.qualetro.home.activity.agora

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import com.qualetro.home.MyApp
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.util.LogUtil
import io.agora.rtc.RtcEngine
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.RtmCallManager
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmMessage

abstract class AgoraBaseActivity : BaseActivity() , IEventListener{

    companion object{
        private const val TAG = "AgoraBaseActivity"
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features are only accepted before content is added, which is why this comes
        // straight after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setGlobalLayoutListener()
    }

    private fun setGlobalLayoutListener() {
        val view = findViewById<View>(android.R.id.content)
        val vto = view.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Global layout fires on every layout pass; unregistering first makes
                // onGlobalLayoutCompleted run once, after the views first have their sizes.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                onGlobalLayoutCompleted()
            }
        })
    }

    protected open fun onGlobalLayoutCompleted() {}


    override fun onStart() {
        super.onStart()
        // Events reach this activity only between onStart and onStop; onDestroy repeats the
        // removal.
        registerEventListener(this)
    }

    override fun onStop() {
        super.onStop()
        removeEventListener(this)
    }

    fun application(): MyApp {
        return getApplication() as MyApp
    }

    /**
     * Read straight from MyApp on each call, so every activity shares one engine.
     */
    protected fun rtcEngine(): RtcEngine {
        return MyApp.mRtcEngine
    }

    /**
     * Unlike rtcEngine, this and rtmCallManager may return null, so callers must check.
     */
    protected fun rtmClient(): RtmClient? {
        return MyApp.mRtmClient
    }

    protected fun rtmCallManager(): RtmCallManager? {
        return MyApp.rtmCallManager
    }

    protected fun config(): AgoraConfig {
        return application().config()
    }

    protected fun global(): Global {
        return application().global()
    }


    private fun registerEventListener(listener: IEventListener) {
        application().registerEventListener(listener)
    }

    private fun removeEventListener(listener: IEventListener) {
        application().removeEventListener(listener)
    }



    override fun onDestroy() {
        super.onDestroy()
        removeEventListener(this)
    }

    override fun onConnectionStateChanged(status: Int, reason: Int) {
        LogUtil.e(TAG,"onConnectionStateChanged status:${status} reason:${reason}")
    }




    /**
     * Empty defaults; subclasses override the invitation and message events they handle.
     */
    override fun onPeersOnlineStatusChanged(map: MutableMap<String, Int>) {

    }

    override fun onRemoteMessageReceived(rtmMessage: RtmMessage, peerId: String) {
    }

    override fun onLocalInvitationReceived(localInvitation: LocalInvitation) {

    }

    override fun onLocalInvitationAccepted(localInvitation: LocalInvitation, response: String) {

    }

    override fun onLocalInvitationRefused(localInvitation: LocalInvitation, response: String) {

    }

    override fun onLocalInvitationCanceled(localInvitation: LocalInvitation) {

    }

    override fun onLocalInvitationFailure(localInvitation: LocalInvitation, errorCode: Int) {

    }

    override fun onRemoteInvitationReceived(remoteInvitation: RemoteInvitation) {

    }

    override fun onRemoteInvitationAccepted(remoteInvitation: RemoteInvitation) {

    }

    override fun onRemoteInvitationRefused(remoteInvitation: RemoteInvitation) {

    }

    override fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation) {

    }

    override fun onRemoteInvitationFailure(remoteInvitation: RemoteInvitation, errorCode: Int) {

    }



}
