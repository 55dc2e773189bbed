/*
 * Stand-in for the NetEase call UI module (avchat.module.call), served by no registry: observer.CallNotifier,
 * which tells a call screen that its call ended by itself (a ringing call nobody took). The calls of
 * the IM stand-in ring until one side answers or hangs up, so its observers are never called.
 */
package avchat.module.call.observer;

import com.netease.nimlib.sdk.Observer;

public final class CallNotifier {

    private static final CallNotifier instance = new CallNotifier();

    private CallNotifier() {
    }

    public static CallNotifier getInstance() {
        return instance;
    }

    public void observe(Observer<Integer> observer, boolean register, boolean incoming) {
    }
}
