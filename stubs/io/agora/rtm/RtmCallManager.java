/*
 * Stand-in for the Agora RTM SDK 1.x (io.agora.rtm): RtmCallManager. The 1.x SDK is not served by
 * any registry here (and needs native libraries), so this is a plain stand-in. No server exists
 * here: each call succeeds at once (ResultCallback.onSuccess) and no peer ever answers.
 */
package io.agora.rtm;

public class RtmCallManager {

    private RtmCallEventListener eventListener;

    RtmCallManager() {
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.eventListener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new Invitation(calleeId);
    }

    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        callback.onSuccess(null);
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        callback.onSuccess(null);
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        callback.onSuccess(null);
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        callback.onSuccess(null);
    }

    private static final class Invitation implements LocalInvitation {
        private final String calleeId;
        private String content = "";
        private String channelId = "";

        Invitation(String calleeId) {
            this.calleeId = calleeId;
        }

        @Override
        public String getCalleeId() {
            return calleeId;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public String getChannelId() {
            return channelId;
        }

        @Override
        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        @Override
        public String toString() {
            return "LocalInvitation{calleeId=" + calleeId + ", channelId=" + channelId
                    + ", content=" + content + "}";
        }
    }
}
