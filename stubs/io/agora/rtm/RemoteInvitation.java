/*
 * Stand-in for the Agora RTM SDK 1.x (io.agora.rtm): RemoteInvitation. The 1.x SDK is not served
 * by any registry here (and needs native libraries), so this is a plain stand-in: a call
 * invitation from a peer, delivered by the in-process relay (RtmCallManager).
 */
package io.agora.rtm;

public interface RemoteInvitation {

    String getCallerId();

    String getContent();
}
