/*
 * Stand-in for the Agora RTM SDK 1.x (io.agora.rtm): RtmChannelMember. The 1.x SDK is not served
 * by any registry here (and needs native libraries), so this is a plain stand-in, used only as a
 * type.
 */
package io.agora.rtm;

public interface RtmChannelMember {
}
