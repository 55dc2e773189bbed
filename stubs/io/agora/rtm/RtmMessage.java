/*
 * Stand-in for the Agora RTM SDK 1.x (io.agora.rtm): RtmMessage. The 1.x SDK is not served by any
 * registry here (and needs native libraries), so this is a plain stand-in. Only the text is read
 * by the project.
 */
package io.agora.rtm;

public abstract class RtmMessage {

    public abstract String getText();
}
