package com.qualetro.yx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.qualetro.home.MyApp;
import com.netease.nimlib.sdk.Observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the call screen that the handset was put down (the HOOK_ON broadcast of a phone with a
 * handset), which ends the call. It listens for the broadcast only while some observer is
 * registered.
 */
public final class CallHookNotifier {

    private static final String HOOK_ON = "com.android.PhoneWinowManager.HOOK_ON";
    /** The event the observers get: the handset is down. */
    private static final int HANDSET_DOWN = 1;
    private static final CallHookNotifier instance = new CallHookNotifier();

    private final List<Observer<Integer>> observers = new CopyOnWriteArrayList<>();
    /** The context the receiver is registered on while there are observers. */
    private Context registeredOn;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            for (Observer<Integer> observer : observers) {
                observer.onEvent(HANDSET_DOWN);
            }
        }
    };

    private CallHookNotifier() {
    }

    public static CallHookNotifier getInstance() {
        return instance;
    }

    public synchronized void observe(Observer<Integer> observer, boolean register) {
        if (register) {
            if (observers.isEmpty()) {
                registeredOn = MyApp.context;
                registeredOn.registerReceiver(receiver, new IntentFilter(HOOK_ON));
            }
            observers.add(observer);
        } else if (observers.remove(observer) && observers.isEmpty()) {
            registeredOn.unregisterReceiver(receiver);
        }
    }
}
