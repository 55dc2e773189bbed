package com.qualetro.home.activity.agora

import android.os.Bundle
import android.view.View
import com.qualetro.home.R
import com.qualetro.home.databinding.ActivityCallBinding
import com.qualetro.home.util.LogUtil
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation

/**
 * The ringing screen, opened by showCallingView. As the caller it sends the invitation and can
 * cancel it; as the callee it answers or refuses the invitation kept in global(). Once either side
 * accepts, the base class opens VideoActivityAgora and this screen closes.
 */
class CallActivityAgora : AgoraBaseCallActivity(), View.OnClickListener {
    companion object {
        private const val TAG = "CallActivityAgora"
    }

    lateinit var binding: ActivityCallBinding
    private lateinit var agoraData: ToVideoChatModel
    private var role = AgoraConfig.ROLE_CALLER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        agoraData = GsonUtils.getGson().fromJson(
            intent.getStringExtra(AgoraConfig.Key_Agora_Data), ToVideoChatModel::class.java
        )
        role = intent.getIntExtra(AgoraConfig.key_chatRole, AgoraConfig.ROLE_CALLER)

        binding.toolbar.title = agoraData.remoteName
        binding.toolbar.setNavigationOnClickListener { endCall() }
        binding.cancelCall.setOnClickListener(this)
        binding.hangUpBtn.setOnClickListener(this)
        binding.acceptCallBtn.setOnClickListener(this)

        if (role == AgoraConfig.ROLE_CALLER) {
            binding.callRole.text = "正在呼叫 ${agoraData.remoteName}…"
            binding.cancelCall.visibility = View.VISIBLE
            binding.hangUpBtn.visibility = View.GONE
            binding.acceptCallBtn.visibility = View.GONE
            sendVideoChatInvitation(agoraData)
        } else {
            binding.callRole.text = "${agoraData.remoteName} 邀请您视频通话"
            binding.cancelCall.visibility = View.GONE
            binding.hangUpBtn.visibility = View.VISIBLE
            binding.acceptCallBtn.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.accept_call_btn -> answerCall(global().remoteInvitation)
            else -> endCall()
        }
    }

    override fun onBackPressed() {
        endCall()
    }

    /**
     * The caller withdraws its invitation, the callee refuses the one it holds; either way the
     * screen closes.
     */
    private fun endCall() {
        if (role == AgoraConfig.ROLE_CALLER) {
            cancelLocalInvitation()
        } else {
            global().remoteInvitation?.let { refuseRemoteInvitation(it) }
        }
        finish()
    }

    /**
     * RTM calls back on its own thread; the toast and finish run on the main one.
     */
    private fun close(tip: String) {
        runOnUiThread {
            ToastUtils.showShort(tip)
            finish()
        }
    }

    override fun onLocalInvitationAccepted(localInvitation: LocalInvitation, response: String) {
        super.onLocalInvitationAccepted(localInvitation, response)
        runOnUiThread { finish() }
    }

    override fun onRemoteInvitationAccepted(remoteInvitation: RemoteInvitation) {
        super.onRemoteInvitationAccepted(remoteInvitation)
        runOnUiThread { finish() }
    }

    override fun onLocalInvitationRefused(localInvitation: LocalInvitation, response: String) {
        super.onLocalInvitationRefused(localInvitation, response)
        close("对方已拒绝")
    }

    override fun onLocalInvitationFailure(localInvitation: LocalInvitation, errorCode: Int) {
        super.onLocalInvitationFailure(localInvitation, errorCode)
        close("呼叫失败，对方无应答")
    }

    override fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation) {
        super.onRemoteInvitationCanceled(remoteInvitation)
        close("对方已取消")
    }

    override fun onRemoteInvitationFailure(remoteInvitation: RemoteInvitation, errorCode: Int) {
        super.onRemoteInvitationFailure(remoteInvitation, errorCode)
        close("通话已结束")
    }

    override fun onRemoteInvitationReceived(remoteInvitation: RemoteInvitation) {
        // Ignore invitations while this call is ringing.
        LogUtil.e(TAG, "Ignore remote invitation from " + remoteInvitation.callerId + " while in calling")
    }
}
