/*
 * Declares the callbacks a screen implements to hear from EngineEventListener. They fall into RTC
 * user events, RTM connection and peer events, and the two sides of a call invitation: the Local
 * callbacks cover the invitation this phone sent, and the Remote callbacks cover one it received.
 */
package com.qualetro.home.activity.agora

import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.RtmMessage

/**
 * Callbacks that EngineEventListener forwards to the registered screens. The RTC user callbacks
 * have empty defaults, so only screens that show video need to override them.
 */
interface IEventListener {

    fun onUserJoined(uid: Int, elapsed: Int) {}

    fun onUserOffline(uid: Int, reason: Int) {}

    /**
     * This one has no default body, so every implementer must supply it even if it ignores it.
     */
    fun onConnectionStateChanged(status: Int, reason: Int)

    fun onPeersOnlineStatusChanged(map: MutableMap<String, Int>)

    fun onRemoteMessageReceived(rtmMessage: RtmMessage, peerId: String)

    /**
     * Fires when the peer has received this phone's invitation, before it answers.
     */
    fun onLocalInvitationReceived(localInvitation: LocalInvitation)

    fun onLocalInvitationAccepted(localInvitation: LocalInvitation, response: String)

    fun onLocalInvitationRefused(localInvitation: LocalInvitation, response: String)

    fun onLocalInvitationCanceled(localInvitation: LocalInvitation)

    fun onLocalInvitationFailure(localInvitation: LocalInvitation, errorCode: Int)

    fun onRemoteInvitationReceived(remoteInvitation: RemoteInvitation)

    fun onRemoteInvitationAccepted(remoteInvitation: RemoteInvitation)

    fun onRemoteInvitationRefused(remoteInvitation: RemoteInvitation)

    fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation)

    fun onRemoteInvitationFailure(remoteInvitation: RemoteInvitation, errorCode: Int)
}
