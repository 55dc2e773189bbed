/*
 * Stand-in for the Agora RTM SDK 1.x (io.agora.rtm): RtmClient. The 1.x SDK is not served by any
 * registry here (and needs native libraries), so this is a plain stand-in. No server exists here:
 * login and logout succeed at once (ResultCallback.onSuccess).
 */
package io.agora.rtm;

import android.content.Context;

public class RtmClient {

    private final RtmCallManager callManager = new RtmCallManager();

    private RtmClient() {
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        return new RtmClient();
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        callback.onSuccess(null);
    }

    public void logout(ResultCallback<Void> callback) {
        callback.onSuccess(null);
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }
}
