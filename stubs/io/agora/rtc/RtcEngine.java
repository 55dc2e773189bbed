/*
 * Stand-in for the Agora RTC SDK 3.x (io.agora.rtc): RtcEngine. The served SDK needs native
 * libraries that cannot load here, and an engine is not rebuilt: this plain stand-in accepts the
 * calls the project makes, does nothing and returns 0 (success).
 */
package io.agora.rtc;

import android.content.Context;

public class RtcEngine {

    private static RtcEngine instance;

    private RtcEngine() {
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (instance == null) {
            instance = new RtcEngine();
        }
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int enableDualStreamMode(boolean enabled) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        return 0;
    }
}
