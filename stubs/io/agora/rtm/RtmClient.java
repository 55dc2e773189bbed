/*
 * Stand-in for the Agora RTM SDK 1.x (io.agora.rtm): RtmClient. The 1.x SDK is not served by any
 * registry here (and needs native libraries), so this is a plain in-process relay: a client logged
 * in under an account is found by that account, so the call invitations that another client in
 * the same process sends to it reach its call manager's listener (see RtmCallManager). Login and
 * logout succeed at once; a later login under the same account takes it over. The other side of a
 * call (a phone, a door unit) is played by a runner or test logging a second client in.
 */
package io.agora.rtm;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class RtmClient {

    /** The clients logged in, by account. */
    private static final Map<String, RtmClient> online = new HashMap<>();

    private final RtmCallManager callManager = new RtmCallManager(this);
    private String userId;

    private RtmClient() {
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        return new RtmClient();
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        setUserId(userId);
        callback.onSuccess(null);
    }

    public void logout(ResultCallback<Void> callback) {
        setUserId(null);
        callback.onSuccess(null);
    }

    /** Goes online under the account, or offline for null. */
    private void setUserId(String userId) {
        synchronized (RtmClient.class) {
            online.remove(this.userId, this);
            this.userId = userId;
            if (userId != null) {
                online.put(userId, this);
            }
        }
    }

    /** The client logged in under the account, or null. */
    static synchronized RtmClient loggedIn(String account) {
        return online.get(account);
    }

    /** The account this client is logged in under, or null. */
    synchronized String userId() {
        return userId;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }
}
