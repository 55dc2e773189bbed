/*
 * Stand-in for the NetEase call UI module (avchat.module.call), served by no registry:
 * controller.CallStateManager, one call screen's call: it places, answers and hangs up the call
 * through AVChatManager and keeps its data and start time. Closing the session hangs up a chat
 * still open and ends the call screen it was made for. No camera runs here, so pausing and
 * resuming change nothing.
 */
package avchat.module.call.controller;

import android.app.Activity;
import android.content.Context;

import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import java.util.concurrent.atomic.AtomicBoolean;

public class CallStateManager {

    /** Set when the callee has taken the call. */
    public final AtomicBoolean callAccepted = new AtomicBoolean(false);

    private final Context context;
    private AVChatData callData;
    private long callStartTime;
    private boolean closed;

    /** For an incoming call, its data; for an outgoing one, null until the call is placed. */
    public CallStateManager(Context context, AVChatData callData) {
        this.context = context;
        this.callData = callData;
    }

    public AVChatData getCallData() {
        return callData;
    }

    public long getCallStartTime() {
        return callStartTime;
    }

    public void setCallStartTime(long callStartTime) {
        this.callStartTime = callStartTime;
    }

    /** Places the call; a failure closes the session. */
    public void call(String account, AVChatType type) {
        AVChatManager.getInstance().call2(account, type, new Result<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                callData = data;
            }
        });
    }

    /** Takes the incoming call. */
    public void accept() {
        AVChatManager.getInstance().accept2(callData.getChatId(), new Result<>());
    }

    /** Ends the call (refusing, cancelling or hanging up) and closes the session, once. */
    public void hangUp(int reason) {
        closeSession(reason);
    }

    /** The call failed: it is hung up. */
    public void closeOnError(int reason) {
        hangUp(reason);
    }

    /** The call is over: a chat still open here is hung up, the tones stop and the call screen closes, once. */
    public void closeSession(int reason) {
        if (closed) {
            return;
        }
        closed = true;
        if (callData != null && AVChatManager.getInstance().getCurrentChatId() == callData.getChatId()) {
            AVChatManager.getInstance().hangUp2(callData.getChatId(), new Result<>());
        }
        CallRingtoneManager.getInstance().stop();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public void pause() {
    }

    public void resume() {
    }

    /** A request's answer: a failure closes the session. */
    private class Result<T> implements AVChatCallback<T> {
        @Override
        public void onSuccess(T result) {
        }

        @Override
        public void onFailed(int code) {
            closeSession(code);
        }

        @Override
        public void onException(Throwable exception) {
            closeSession(-1);
        }
    }
}
