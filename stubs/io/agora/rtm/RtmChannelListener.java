/*
 * Stand-in for the Agora RTM SDK 1.x (io.agora.rtm): RtmChannelListener. The 1.x SDK is not served
 * by any registry here (and needs native libraries), so this is a plain stand-in with the
 * callbacks the project implements.
 */
package io.agora.rtm;

import java.util.List;

public interface RtmChannelListener {

    void onMemberCountUpdated(int memberCount);

    void onAttributesUpdated(List<RtmChannelAttribute> attributes);

    void onMessageReceived(RtmMessage message, RtmChannelMember fromMember);

    void onImageMessageReceived(RtmImageMessage message, RtmChannelMember fromMember);

    void onFileMessageReceived(RtmFileMessage message, RtmChannelMember fromMember);

    void onMemberJoined(RtmChannelMember member);

    void onMemberLeft(RtmChannelMember member);
}
