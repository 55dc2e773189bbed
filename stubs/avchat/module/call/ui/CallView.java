/*
 * Stand-in for the NetEase call UI module (avchat.module.call), served by no registry: what both call
 * views share over their layout's views: the line telling the call's state, the call's time, the
 * answer and refuse buttons of a ringing call and the hang-up button.
 */
package avchat.module.call.ui;

import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import avchat.module.call.controller.CallStateManager;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

abstract class CallView {

    /** The reason the call ends with when this side hangs up or refuses. */
    private static final int HANG_UP = 2;

    final CallStateManager controller;
    final String displayName;
    private final AVChatType type;
    private final TextView state;
    private final Chronometer time;
    private final View answer;
    private final View refuse;
    private final View hangUp;

    CallView(String displayName, CallStateManager controller, AVChatType type, TextView state, Chronometer time,
             View answer, View refuse, View hangUp) {
        this.displayName = displayName;
        this.controller = controller;
        this.type = type;
        this.state = state;
        this.time = time;
        this.answer = answer;
        this.refuse = refuse;
        this.hangUp = hangUp;
        answer.setOnClickListener(v -> controller.accept());
        refuse.setOnClickListener(v -> controller.hangUp(HANG_UP));
        hangUp.setOnClickListener(v -> controller.hangUp(HANG_UP));
        time.setVisibility(View.GONE);
    }

    /** Calls the account, showing whom it calls, with the hang-up button. */
    public void showOutgoing(String account) {
        state.setText("正在呼叫 " + displayName + "…");
        ringing(false);
        controller.call(account, type);
    }

    /** Shows the incoming call with its answer and refuse buttons. */
    public void showIncoming(AVChatData data) {
        state.setText(displayName + " 邀请您" + (type == AVChatType.VIDEO ? "视频" : "语音") + "通话");
        ringing(true);
    }

    /** The call is connected: its time runs from the start time the controller holds. */
    public void onCallStarted() {
        state.setText("通话中");
        ringing(false);
        time.setBase(controller.getCallStartTime());
        time.setVisibility(View.VISIBLE);
        time.start();
    }

    public void release() {
        time.stop();
    }

    private void ringing(boolean incoming) {
        answer.setVisibility(incoming ? View.VISIBLE : View.GONE);
        refuse.setVisibility(incoming ? View.VISIBLE : View.GONE);
        hangUp.setVisibility(incoming ? View.GONE : View.VISIBLE);
    }
}
