/*
 * Runs one video call: onCreate parses the ToVideoChatModel JSON extra, configures the RTC engine
 * and joins the channel with the local number as uid. Engine callbacks react only to the remote
 * party's uid, adding its video view on join and closing the screen when it leaves. Remote mobile
 * apps get two-way video; other remotes get receive-only video plus an open-door button. finish()
 * also leaves the channel.
 */
package com.qualetro.home.activity.agora

import android.os.Bundle
import android.view.View

import com.qualetro.home.MyApp
import com.qualetro.home.R
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.base.Http
import com.qualetro.home.databinding.ActivityVideoBinding
import com.qualetro.home.http.OpenDoor
import com.qualetro.home.model.BaseModel
import com.qualetro.home.util.LogUtil
import com.qualetro.home.views.MyToast
import com.blankj.utilcode.util.GsonUtils

import io.agora.rtm.RemoteInvitation
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmMessage

class VideoActivityAgora : AgoraBaseCallActivity(), OpenDoor.Callback{
    companion object{
        private const val TAG = "VideoActivityAgora"
    }
    // 设置双向视频通信
    private var role = 1
    lateinit var binding: ActivityVideoBinding
    private lateinit var agoraData: ToVideoChatModel


    // 初始Activity
    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        binding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusIcon(true)
        initVideo()
    }

    private fun initVideo() {
        // 获取传入数据
        val stringExtra = intent.getStringExtra("key-agora-data")
        // Every later callback reads agoraData, so it is parsed before the channel is joined.
        agoraData = GsonUtils.getGson().fromJson(stringExtra, ToVideoChatModel::class.java)

        role = intent.getIntExtra("key-call-role", 1)


        binding.toolbar.title = agoraData.remoteName

        rtcEngine().setClientRole(1)
        setVideoConfiguration()

        // A MobileApp remote means phone-to-phone, so the camera is sent and the door button
        // hidden; any other type, such as the default AndroidDevice, is watched one-way with the
        // door button shown.
        if (agoraData.remoteType == AgoraRemoteType.MobileApp.type) {
            rtcEngine().enableLocalVideo(true)
            binding.btnOpenDoor.visibility = View.GONE
        } else {
            rtcEngine().enableLocalVideo(false)
            binding.btnOpenDoor.visibility = View.VISIBLE
        }
        // The local number doubles as the numeric uid; a non-numeric value makes toInt throw
        // NumberFormatException.
        joinRtcChannel(agoraData.channel, "", agoraData.localNumber.toInt())
    }
    override fun onUserJoined(uid: Int, elapsed: Int) {
        LogUtil.e(TAG, "$uid === >加入的用户")
        // Other users joining the channel get no view; uids are compared to remoteNumber as
        // strings.
        if (uid.toString() != agoraData.remoteNumber) return
        LogUtil.e(TAG, "加载预览框")
        // Views are changed inside runOnUiThread because this runs as an engine callback.
        runOnUiThread {
            // The childCount check keeps a repeated join of the same uid from adding a second
            // view.
            if (binding.remotePreviewLayout.childCount == 0) {// 添加预览框
                val surfaceView = setupVideo(uid, false)
                binding.remotePreviewLayout.addView(surfaceView)
                LogUtil.e(TAG, "Remote加载预览框完成")
            }

            if (agoraData.remoteType == AgoraRemoteType.MobileApp.type){
                binding.localPreviewLayout.visibility = View.VISIBLE
                if (binding.localPreviewLayout.childCount == 0) {// 添加预览框
                    // The local preview takes its uid from the app config's userID, not from
                    // agoraData.localNumber.
                    val removeSurfaceView = setupVideo(MyApp.mConfig.userID.toInt(), true)
                    binding.localPreviewLayout.addView(removeSurfaceView)
                    LogUtil.e(TAG, "Local加载预览框完成")
                }

            }else{
                binding.localPreviewLayout.visibility = View.GONE
            }
        }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        // Only the remote party leaving ends the call.
        if (uid.toString() != agoraData.remoteNumber) return
        finish()
    }

    fun onButtonClicked(view: View) {
        when (view.id) {
            R.id.btn_open_door ->{// 开门
                // The request's result arrives later in openDoorCallback.
                OpenDoor(this).execute(agoraData.lockMac ?: "")
            }
            R.id.btn_endcall -> finish()
        }
    }

    override fun finish() {
        super.finish()
        // Leaving the channel here covers every exit path, both the end-call button and the remote
        // going offline.
        leaveChannel()
    }
    override fun onRemoteInvitationReceived(remoteInvitation: RemoteInvitation) {
        // Ignore invitations while a call is in progress.
        LogUtil.e(TAG, "Ignore remote invitation from " + remoteInvitation.callerId + " while in calling")
    }

    override fun onMessageReceived(rtmMessage: RtmMessage, rtmChannelMember: RtmChannelMember) {
        super.onMessageReceived(rtmMessage, rtmChannelMember)
        LogUtil.e(TAG, rtmMessage.text)
    }

    override fun openDoorCallback(model: BaseModel) {
        // Any code other than HttpOk shows the returned msg in an error toast.
        if (model.code == Http.HttpOk){
            MyToast.showSuccess("开门成功")
        }else{
            MyToast.showError(model.msg)
        }
    }

}
