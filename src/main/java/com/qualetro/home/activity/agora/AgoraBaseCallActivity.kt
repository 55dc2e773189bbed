/*
 * Drives one-to-one video calls over RTM invitations and opens the right screen at each step. An
 * outgoing call starts in sendVideoChatInvitation, which keeps its call data in
 * localVideoChatModel and stores the invitation in global(). When the callee accepts,
 * onLocalInvitationAccepted opens VideoActivityAgora as caller with that same data. An incoming
 * call is stored in global() by onRemoteInvitationReceived and shown in CallActivityAgora; once
 * answerCall accepts it, onRemoteInvitationAccepted opens VideoActivityAgora as callee. Call data
 * travels to the next screen as Gson JSON under Key_Agora_Data, with the role under key_chatRole.
 */
package com.qualetro.home.activity.agora

import android.content.Intent
import android.os.Bundle
import com.qualetro.home.MyApp
import com.qualetro.home.SaveKey
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.SaveUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import io.agora.rtm.ErrorInfo
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMessage

abstract class AgoraBaseCallActivity : AgoraBaseRtcActivity(), RtmChannelListener, ResultCallback<Void> {

    companion object{
        private const val TAG = "AgoraBaseCallActivity"
    }

    /**
     * Set only by sendVideoChatInvitation and read only in the caller branch of showVideoChatView,
     * so that branch needs a prior send from this same activity instance or the lateinit access
     * throws.
     */
    private lateinit var localVideoChatModel : ToVideoChatModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }





    fun showCallingView(remoteNumber:String,remoteInfo:InvitationContent,chatRole: Int){

        // With no user ID the method returns without opening any screen; showVideoChatView and
        // sendVideoChatInvitation make the same check.
        if(MyApp.mConfig.userID.isEmpty()){
            return
        }
        // The room ID comes from the saved NowRoomName value, not from the invitation.
        val roomID = SaveUtils.getString(SaveKey.NowRoomName)
        val localName = MyApp.mConfig.userID
        val localDeviceType = AgoraRemoteType.MobileApp.type

        val remoteDeviceType = remoteInfo.remoteType
        val lockName = remoteInfo.remoteName

        val lockMac = remoteInfo.lockMac

        // The token depends on the role: as caller (0) with remoteNumber "1001" it is "1001",
        // while as callee it is the local user ID, so in both roles it equals the callee's ID.
        val token = when(chatRole){
            AgoraConfig.ROLE_CALLER-> {
                remoteNumber
            }
            else-> {
                localName
            }
        }

        // Arguments are positional, so their order must match the ToVideoChatModel constructor.
        val videoChatModel= ToVideoChatModel(roomID,localName,localDeviceType,token,remoteNumber,lockName,remoteDeviceType,lockMac)
        //唤起通话界面
        val intent = Intent(this,CallActivityAgora::class.java)
        intent.putExtra(AgoraConfig.Key_Agora_Data,GsonUtils.getGson().toJson(videoChatModel))
        intent.putExtra(AgoraConfig.key_chatRole, chatRole)
        startActivity(intent)
    }

    private fun showVideoChatView(
        remoteNumber:String,
        remoteInfo: InvitationContent,
        chatRole: Int
    ){

        if(MyApp.mConfig.userID.isEmpty()){
            return
        }
        val intent = Intent(this,VideoActivityAgora::class.java)


        when(chatRole){
            // Reuses the data captured when the invitation was sent rather than rebuilding it from
            // the accepted invitation.
            AgoraConfig.ROLE_CALLER->{
                intent.putExtra(AgoraConfig.Key_Agora_Data,GsonUtils.getGson().toJson(localVideoChatModel))
            }
            else->{

                // The callee rebuilds the data the same way showCallingView does for a callee,
                // with its own user ID as token.
                val roomID = SaveUtils.getString(SaveKey.NowRoomName)
                val localName = MyApp.mConfig.userID
                val localDeviceType = AgoraRemoteType.MobileApp.type

                intent.putExtra(
                    AgoraConfig.Key_Agora_Data,
                    GsonUtils.getGson().toJson(
                        ToVideoChatModel(
                            roomID,
                            localName,
                            localDeviceType,
                            MyApp.mConfig.userID,
                            remoteNumber,
                            remoteInfo.remoteName,
                            remoteInfo.remoteType,
                            remoteInfo.lockMac))
                    )
            }
        }

        intent.putExtra(AgoraConfig.key_chatRole, chatRole)
        startActivity(intent)
    }




    /**
     * 本地 （出叫） 用户发送邀请
     */
    fun sendVideoChatInvitation(data:ToVideoChatModel){

        if(MyApp.mConfig.userID.isEmpty()){
            return
        }

        localVideoChatModel = data


        val toPhone = data.remoteNumber
        // The invitation is kept in global() so cancelLocalInvitation can reach it later.
        val localInvitation: LocalInvitation = MyApp.rtmCallManager.createLocalInvitation(toPhone)
        global().localInvitation = (localInvitation)

        localInvitation.channelId = toPhone
        // 邀请内容
        val theirInCallInformation = InvitationContent("1", data.localName,data.lockMac)

        localInvitation.content = GsonUtils.getGson().toJson(theirInCallInformation)

        // Passing this as the callback routes the send result to onSuccess and onFailure, which do
        // nothing. Acceptance or refusal arrives later through the invitation events.
        MyApp.rtmCallManager.sendLocalInvitation(localInvitation, this)

    }



    /**
     * 本地 （被叫） 同意
     */
    protected fun answerCall(invitation: RemoteInvitation?) {
        // A null invitation is ignored without any message.
        if (invitation != null) {
            MyApp.rtmCallManager.acceptRemoteInvitation(invitation, this)
        }
    }


    /**
     * 本地取消
     */
    protected fun cancelLocalInvitation() {
        // Does nothing when no outgoing invitation is stored in global().
        if (global().localInvitation != null) {
            MyApp.rtmCallManager.cancelLocalInvitation(global().localInvitation, this)
        }
    }

    protected fun refuseRemoteInvitation(invitation: RemoteInvitation) {
        MyApp.rtmCallManager.refuseRemoteInvitation(invitation, this)
    }


    override fun onSuccess(aVoid: Void?) {

    }

    override fun onFailure(errorInfo: ErrorInfo) {

    }

    override fun onLocalInvitationReceived(localInvitation: LocalInvitation) {
        super.onLocalInvitationReceived(localInvitation)
    }

    override fun onLocalInvitationAccepted(localInvitation: LocalInvitation, response: String) {
        // Reads back the content this side set in sendVideoChatInvitation; empty content shows a
        // toast and opens no screen.
        val content = localInvitation.content
        if(content.isNotEmpty()){
            // The callee ID becomes the remote number for the video screen.
            val remoteId = localInvitation.calleeId
            val remoteInfo = GsonUtils.getGson().fromJson(content,InvitationContent::class.java)
            showVideoChatView(remoteId,remoteInfo,AgoraConfig.ROLE_CALLER)
        }else{
            ToastUtils.showShort("视频通话邀请内容为空")
        }
    }

    override fun onRemoteInvitationAccepted(remoteInvitation: RemoteInvitation) {
        LogUtil.e(TAG, "onRemoteInvitationAccepted:$remoteInvitation")
        val content = remoteInvitation.content
        if(content.isNotEmpty()){
            // The caller's ID becomes the remote number, mirroring the caller path.
            val remoteId = remoteInvitation.callerId
            val remoteInfo = GsonUtils.getGson().fromJson(content,InvitationContent::class.java)
            showVideoChatView(remoteId,remoteInfo,AgoraConfig.ROLE_CALLEE)
        }else{
            ToastUtils.showShort("对方视频通话邀请内容为空")
        }
    }



    override fun onAttributesUpdated(attributes: MutableList<RtmChannelAttribute>?) {

    }



    override fun onMemberJoined(rtmChannelMember: RtmChannelMember) {

    }


    override fun onRemoteInvitationReceived(remoteInvitation: RemoteInvitation) {
        LogUtil.e(TAG, "onRemoteInvitationReceived from content:" + remoteInvitation.content)
        // Stored before parsing, so the invitation stays reachable through global() even when its
        // content is empty and no screen opens.
        global().remoteInvitation = remoteInvitation

        val content = remoteInvitation.content
        if(content.isNotEmpty()){
            val remoteInfo = GsonUtils.getGson().fromJson(content,InvitationContent::class.java)
            val remoteNumber = remoteInvitation.callerId
            showCallingView(remoteNumber,remoteInfo,AgoraConfig.ROLE_CALLEE)
        }else{
            ToastUtils.showShort("对方视频通话邀请内容为空")
        }
    }



    /**
     * These refused, canceled and failure events only log and defer to the no-op base versions.
     */
    override fun onLocalInvitationRefused(localInvitation: LocalInvitation, response: String) {
        LogUtil.e(TAG, "onLocalInvitationRefused : => Refused $response")
        super.onLocalInvitationRefused(localInvitation, response)
    }




    override fun onLocalInvitationCanceled(localInvitation: LocalInvitation) {
        LogUtil.e(TAG, "onLocalInvitationCanceled : => Canceled")
        super.onLocalInvitationCanceled(localInvitation)
    }

    override fun onLocalInvitationFailure(localInvitation: LocalInvitation, errorCode: Int) {
        super.onLocalInvitationFailure(localInvitation, errorCode)
        LogUtil.e(TAG,"onLocalInvitationFailure:${errorCode}")

    }

    override fun onRemoteInvitationRefused(remoteInvitation: RemoteInvitation) {
        super.onRemoteInvitationRefused(remoteInvitation)
        LogUtil.e(TAG,"onRemoteInvitationRefused:${remoteInvitation}")
    }

    override fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation) {
        super.onRemoteInvitationCanceled(remoteInvitation)
        LogUtil.e(TAG,"onRemoteInvitationCanceled:${remoteInvitation}")

    }

    override fun onRemoteInvitationFailure(remoteInvitation: RemoteInvitation, errorCode: Int) {
        super.onRemoteInvitationFailure(remoteInvitation, errorCode)
        LogUtil.e(TAG,"onRemoteInvitationFailure:${errorCode}")

    }


    /**
     * Peer messages are only logged, once as text with the sender and once as the whole message.
     */
    override fun onRemoteMessageReceived(rtmMessage: RtmMessage, peerId: String) {
        LogUtil.e(
            TAG,
            "rtm client onMessageReceived: " + rtmMessage.text + " From ===> " + peerId
        )
        LogUtil.e(TAG, "rtm client onMessageReceived: $rtmMessage")
    }



    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The channel listener events are all left empty.
     */
    override fun onMessageReceived(rtmMessage: RtmMessage, rtmChannelMember: RtmChannelMember) {

    }

    override fun onFileMessageReceived(rtmFileMessage: RtmFileMessage, rtmChannelMember: RtmChannelMember) {

    }

    override fun onImageMessageReceived(rtmImageMessage: RtmImageMessage, rtmChannelMember: RtmChannelMember) {

    }



    override fun onMemberCountUpdated(count: Int) {

    }


    override fun onMemberLeft(rtmChannelMember: RtmChannelMember) {

    }
}
