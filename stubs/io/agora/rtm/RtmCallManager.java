/*
 * Stand-in for the Agora RTM SDK 1.x (io.agora.rtm): RtmCallManager. The 1.x SDK is not served by
 * any registry here (and needs native libraries), so this is a plain in-process relay. Each call
 * answers its ResultCallback at once; the invitation then goes, on the main thread as the network
 * would answer later, to the listener of the client logged in under the callee's account (an
 * invitation to an account no client holds rings unanswered; one from a client not logged in fails
 * and goes nowhere). The callee's accept or refuse, and
 * the caller's cancel, reach both sides' listeners the same way.
 */
package io.agora.rtm;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class RtmCallManager {

    /** The SDK's code for an invitation sent by a client not logged in. */
    private static final int NOT_LOGGED_IN = 3;

    private final RtmClient client;
    private RtmCallEventListener eventListener;

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.eventListener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new Invitation(calleeId);
    }

    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        Invitation call = (Invitation) invitation;
        call.callerId = client.userId();
        if (call.callerId == null) {
            callback.onFailure(new ErrorInfo(NOT_LOGGED_IN, "not logged in"));
            return;
        }
        call.caller = this;
        RtmClient callee = RtmClient.loggedIn(call.calleeId);
        callback.onSuccess(null);
        if (callee == null) {
            return;
        }
        call.callee = callee.getRtmCallManager();
        tell(call.callee, l -> l.onRemoteInvitationReceived(call));
        tell(this, l -> l.onLocalInvitationReceivedByPeer(call));
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        Invitation call = (Invitation) invitation;
        callback.onSuccess(null);
        tell(call.caller, l -> l.onLocalInvitationCanceled(call));
        tell(call.callee, l -> l.onRemoteInvitationCanceled(call));
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        Invitation call = (Invitation) invitation;
        callback.onSuccess(null);
        tell(call.callee, l -> l.onRemoteInvitationAccepted(call));
        tell(call.caller, l -> l.onLocalInvitationAccepted(call, ""));
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        Invitation call = (Invitation) invitation;
        callback.onSuccess(null);
        tell(call.callee, l -> l.onRemoteInvitationRefused(call));
        tell(call.caller, l -> l.onLocalInvitationRefused(call, ""));
    }

    /** Hands the event to the manager's listener on the main thread; none when there is no manager or listener. */
    private static void tell(RtmCallManager manager, Consumer<RtmCallEventListener> event) {
        if (manager == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (manager.eventListener != null) {
                event.accept(manager.eventListener);
            }
        });
    }

    /** One call: the caller's local invitation and the callee's remote one are the same object. */
    private static final class Invitation implements LocalInvitation, RemoteInvitation {
        private final String calleeId;
        private String callerId;
        private String content = "";
        private String channelId = "";
        private RtmCallManager caller;
        private RtmCallManager callee;

        Invitation(String calleeId) {
            this.calleeId = calleeId;
        }

        @Override
        public String getCalleeId() {
            return calleeId;
        }

        @Override
        public String getCallerId() {
            return callerId;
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
            return "Invitation{callerId=" + callerId + ", calleeId=" + calleeId + ", channelId=" + channelId
                    + ", content=" + content + "}";
        }
    }
}
