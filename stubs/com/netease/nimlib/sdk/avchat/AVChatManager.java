/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served by no registry:
 * avchat.AVChatManager, an IM client's audio/video calls, as a plain in-process relay. No media is
 * carried. A client is online under the account it logged in with (the app's, getInstance(), through
 * AuthService.login); a call to an account (call2) reaches the incoming-call observers of the client
 * online under it, on the main thread as the network would answer later; an account no client holds
 * rings unanswered. accept2 joins both sides (the caller hears CALLEE_ACK_AGREE, then each side
 * onUserJoined and onCallEstablished); hangUp2 before the answer is the callee's refusal
 * (CALLEE_ACK_REJECT) or the caller's cancel (the callee hears the hang-up), after it the other side
 * hears the hang-up and onUserLeave. The SDK has one client a process: the public constructor is
 * this stand-in's own, for a runner or test to put another device's client (a phone, a door unit)
 * online under its account. A call from a client not logged in fails, reaching no one.
 */
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class AVChatManager {

    /** The clients online, by account. */
    private static final Map<String, AVChatManager> online = new HashMap<>();
    private static final AVChatManager app = new AVChatManager();
    private static long lastChatId;

    private String account;
    private Call current;
    private final List<Observer<AVChatData>> incomingCallObservers = new CopyOnWriteArrayList<>();
    private final List<AVChatStateObserver> stateObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<AVChatCommonEvent>> hangUpObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<AVChatCalleeAckEvent>> calleeAckObservers = new CopyOnWriteArrayList<>();

    private AVChatManager() {
    }

    /** This stand-in's own: another device's client, online under the account. */
    public AVChatManager(String account) {
        setAccount(account);
    }

    /** The app's client. */
    public static AVChatManager getInstance() {
        return app;
    }

    /** This stand-in's own, called by the IM login and logout: the client goes online under the account, or offline for null. */
    public void setAccount(String account) {
        synchronized (AVChatManager.class) {
            online.remove(this.account, this);
            this.account = account;
            if (account != null) {
                online.put(account, this);
            }
        }
    }

    /** Calls the account; the callback has the call's data at once, or fails while this client is not logged in. */
    public void call2(String account, AVChatType callType, AVChatCallback<AVChatData> callback) {
        Call call;
        synchronized (AVChatManager.class) {
            if (this.account == null) {
                callback.onFailed(403);
                return;
            }
            call = new Call(++lastChatId, this, online.get(account));
            current = call;
            if (call.callee != null) {
                call.callee.current = call;
            }
        }
        callback.onSuccess(new AVChatData(call.chatId, account, callType));
        tell(stateObservers, o -> o.onJoinedChannel(200, null, null, 0));
        if (call.callee != null) {
            AVChatData incoming = new AVChatData(call.chatId, this.account, callType);
            tell(call.callee.incomingCallObservers, o -> o.onEvent(incoming));
        }
    }

    /** Answers the call ringing here. */
    public void accept2(long chatId, AVChatCallback<Void> callback) {
        Call call = ringing(chatId);
        if (call == null || call.callee != this) {
            callback.onFailed(404);
            return;
        }
        call.established = true;
        callback.onSuccess(null);
        tell(call.caller.calleeAckObservers, o -> o.onEvent(new AVChatCalleeAckEvent(chatId, AVChatEventType.CALLEE_ACK_AGREE)));
        tell(stateObservers, o -> o.onJoinedChannel(200, null, null, 0));
        call.caller.joined(call.callee.account);
        call.callee.joined(call.caller.account);
    }

    /** Ends the call here: refuses it, cancels it, or hangs up. */
    public void hangUp2(long chatId, AVChatCallback<Void> callback) {
        Call call = ringing(chatId);
        if (call == null) {
            callback.onFailed(404);
            return;
        }
        synchronized (AVChatManager.class) {
            call.caller.current = null;
            if (call.callee != null) {
                call.callee.current = null;
            }
        }
        callback.onSuccess(null);
        AVChatManager other = this == call.caller ? call.callee : call.caller;
        if (other == null) {
            return;
        }
        if (!call.established && this == call.callee) {
            tell(other.calleeAckObservers, o -> o.onEvent(new AVChatCalleeAckEvent(chatId, AVChatEventType.CALLEE_ACK_REJECT)));
            return;
        }
        tell(other.hangUpObservers, o -> o.onEvent(new AVChatCommonEvent(chatId)));
        if (call.established) {
            tell(other.stateObservers, o -> o.onUserLeave(account, 0));
        }
    }

    /** The id of the call this client is in, 0 when none. */
    public long getCurrentChatId() {
        synchronized (AVChatManager.class) {
            return current == null ? 0 : current.chatId;
        }
    }

    private Call ringing(long chatId) {
        synchronized (AVChatManager.class) {
            return current != null && current.chatId == chatId ? current : null;
        }
    }

    /** The peer is in the channel: this side hears it joined, and the call is established. */
    private void joined(String peer) {
        tell(stateObservers, o -> {
            o.onUserJoined(peer);
            o.onCallEstablished();
        });
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        observe(incomingCallObservers, observer, register);
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        observe(stateObservers, observer, register);
    }

    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        observe(hangUpObservers, observer, register);
    }

    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        observe(calleeAckObservers, observer, register);
    }

    /** No side sends control commands here: the observer is never called. */
    public void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register) {
    }

    /** One IM client a process here, so no other client of the account answers: the observer is never called. */
    public void observeOnlineAckNotification(Observer<AVChatOnlineAckEvent> observer, boolean register) {
    }

    private static <T> void observe(List<T> observers, T observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    /** Hands the event to each of this client's observers on the main thread. */
    private static <T> void tell(List<T> observers, Consumer<T> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (T observer : observers) {
                event.accept(observer);
            }
        });
    }

    /** One call between two clients (the callee null when no client holds the account called). */
    private static final class Call {
        final long chatId;
        final AVChatManager caller;
        final AVChatManager callee;
        boolean established;

        Call(long chatId, AVChatManager caller, AVChatManager callee) {
            this.chatId = chatId;
            this.caller = caller;
            this.callee = callee;
        }
    }
}
