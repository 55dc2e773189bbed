/*
 * Stand-in for the Agora RTM SDK 1.x (io.agora.rtm): LocalInvitation. The 1.x SDK is not served by
 * any registry here (and needs native libraries), so this is a plain stand-in: a call invitation
 * this side sends, made by RtmCallManager.createLocalInvitation.
 */
package io.agora.rtm;

public interface LocalInvitation {

    String getCalleeId();

    String getContent();

    void setContent(String content);

    String getChannelId();

    void setChannelId(String channelId);
}
