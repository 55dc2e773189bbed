/*
 * Stand-in for the Agora RTC SDK 3.x (io.agora.rtc): IRtcEngineEventHandler. The served SDK needs
 * native libraries that cannot load here, so this is a plain stand-in with the callbacks the
 * project overrides, called on the main thread by the stand-in engine's in-process relay.
 */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }
}
