/*
 * Stand-in for the Agora RTM SDK 1.x (io.agora.rtm): RtmClientListener. The 1.x SDK is not served
 * by any registry here (and needs native libraries), so this is a plain stand-in with the
 * callbacks the project implements. The stand-in client never calls them.
 */
package io.agora.rtm;

import java.util.Map;

public interface RtmClientListener {

    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus);
}
