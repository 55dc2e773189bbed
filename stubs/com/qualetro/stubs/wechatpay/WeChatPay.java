/*
 * Stand-in for WeChat Pay (a billing service, not rebuilt). The app hands it the payment the backend
 * prepared (its prepay id); it answers as WeChat Pay answers the app, with the broadcast
 * BROADCASTVAR_PAYWINXIN carrying errCode, on the main thread. It always answers unpaid: errCode -2,
 * the user cancelled. Nothing in the app can make it answer otherwise; only a test, from code in this
 * package under src/test, may put a paying checkout in its place.
 */
package com.qualetro.stubs.wechatpay;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class WeChatPay {
    /** The broadcast that carries WeChat Pay's answer. */
    public static final String ANSWER = "BROADCASTVAR_PAYWINXIN";
    /** errCode of a payment the user cancelled. */
    static final int CANCELLED = -2;

    /** WeChat Pay's checkout: the errCode of a prepared payment. */
    interface Checkout {
        int pay(String prepayId);
    }

    static Checkout checkout = prepayId -> CANCELLED;

    private WeChatPay() {
    }

    /** Takes the prepared payment to the checkout and broadcasts its answer to the app. */
    public static void pay(Context context, String prepayId) {
        int errCode = checkout.pay(prepayId);
        Intent answer = new Intent(ANSWER).setPackage(context.getPackageName()).putExtra("errCode", errCode);
        new Handler(Looper.getMainLooper()).post(() -> context.sendBroadcast(answer));
    }
}
