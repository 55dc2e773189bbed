/*
 * Fans SDK callbacks out to a changeable set of screens. A screen registers itself, each callback
 * is replayed to every registered listener in registration order, and the screen removes itself to
 * stop receiving them. Two callbacks are renamed on the way: onMessageReceived reaches listeners
 * as onRemoteMessageReceived, and onLocalInvitationReceivedByPeer reaches them as
 * onLocalInvitationReceived.
 */
package com.qualetro.home.activity.agora

import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.RtmCallEventListener
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The one handler given to the RTC engine, the RTM client and the RTM call manager. Each SDK
 * callback is passed on to every registered IEventListener. The SDKs call back on their own
 * threads, so the list is safe to change while it is being walked.
 */
class EngineEventListener : IRtcEngineEventHandler(), RtmClientListener, RtmCallEventListener {

    /**
     * Each loop walks a snapshot of the list, so a listener that registers or removes itself
     * inside a callback affects only later callbacks, not the loop already running.
     */
    private val listeners: MutableList<IEventListener> = CopyOnWriteArrayList()

    fun registerEventListener(listener: IEventListener) {
        // Nothing stops the same listener from being added twice; it would then get each callback
        // twice.
        listeners.add(listener)
    }

    fun removeEventListener(listener: IEventListener) {
        // Removes one occurrence; a listener that is not in the list is ignored and nothing is
        // thrown.
        listeners.remove(listener)
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        // A listener that throws ends the loop, so the listeners after it miss that callback; the
        // same holds in every method below.
        for (listener in listeners) {
            listener.onUserJoined(uid, elapsed)
        }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        for (listener in listeners) {
            listener.onUserOffline(uid, reason)
        }
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        for (listener in listeners) {
            listener.onConnectionStateChanged(state, reason)
        }
    }

    /**
     * The SDK passes the message before the peer id, and listeners get them in the same order
     * under the name onRemoteMessageReceived.
     */
    override fun onMessageReceived(message: RtmMessage, peerId: String) {
        for (listener in listeners) {
            listener.onRemoteMessageReceived(message, peerId)
        }
    }

    /**
     * The same map instance goes to every listener, so if one listener changes it, the listeners
     * after it see the change.
     */
    override fun onPeersOnlineStatusChanged(peersStatus: MutableMap<String, Int>) {
        for (listener in listeners) {
            listener.onPeersOnlineStatusChanged(peersStatus)
        }
    }

    /**
     * Reports that the peer has received this phone's invitation; listeners get it under the
     * shorter name onLocalInvitationReceived.
     */
    override fun onLocalInvitationReceivedByPeer(localInvitation: LocalInvitation) {
        for (listener in listeners) {
            listener.onLocalInvitationReceived(localInvitation)
        }
    }

    override fun onLocalInvitationAccepted(localInvitation: LocalInvitation, response: String) {
        for (listener in listeners) {
            listener.onLocalInvitationAccepted(localInvitation, response)
        }
    }

    override fun onLocalInvitationRefused(localInvitation: LocalInvitation, response: String) {
        for (listener in listeners) {
            listener.onLocalInvitationRefused(localInvitation, response)
        }
    }

    override fun onLocalInvitationCanceled(localInvitation: LocalInvitation) {
        for (listener in listeners) {
            listener.onLocalInvitationCanceled(localInvitation)
        }
    }

    override fun onLocalInvitationFailure(localInvitation: LocalInvitation, errorCode: Int) {
        for (listener in listeners) {
            listener.onLocalInvitationFailure(localInvitation, errorCode)
        }
    }

    override fun onRemoteInvitationReceived(remoteInvitation: RemoteInvitation) {
        for (listener in listeners) {
            listener.onRemoteInvitationReceived(remoteInvitation)
        }
    }

    override fun onRemoteInvitationAccepted(remoteInvitation: RemoteInvitation) {
        for (listener in listeners) {
            listener.onRemoteInvitationAccepted(remoteInvitation)
        }
    }

    override fun onRemoteInvitationRefused(remoteInvitation: RemoteInvitation) {
        for (listener in listeners) {
            listener.onRemoteInvitationRefused(remoteInvitation)
        }
    }

    override fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation) {
        for (listener in listeners) {
            listener.onRemoteInvitationCanceled(remoteInvitation)
        }
    }

    override fun onRemoteInvitationFailure(remoteInvitation: RemoteInvitation, errorCode: Int) {
        for (listener in listeners) {
            listener.onRemoteInvitationFailure(remoteInvitation, errorCode)
        }
    }
}
