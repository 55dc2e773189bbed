package com.qualetro.stubs.wechatpay;

import java.io.InputStream;
import java.net.URL;

/**
 * For tests alone: a WeChat Pay checkout where the user pays. As WeChat Pay's server does, it first tells
 * the backend the order is paid (appcity/payNotify.do), then answers the app with errCode 0.
 */
public final class PaidCheckout {
    private PaidCheckout() {
    }

    public static void install(int backendPort) {
        WeChatPay.checkout = prepayId -> {
            try (InputStream in = new URL("http://127.0.0.1:" + backendPort + "/appcity/payNotify.do?ORDERNO=" + prepayId).openStream()) {
                in.readAllBytes();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            return 0;
        };
    }

    /** Back to the stand-in's own answer: unpaid. */
    public static void remove() {
        WeChatPay.checkout = prepayId -> WeChatPay.CANCELLED;
    }
}
