package com.qualetro.home.service.common;

import android.app.Activity;

import com.lidroid.xutils.http.RequestParams;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.Http;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.model.RsPayOrder;
import com.qualetro.home.util.DataPaser;
import com.qualetro.home.views.dialog.ToastUtil;
import com.qualetro.stubs.wechatpay.WeChatPay;

/**
 * Places a payment's order with the backend (the pay screen's parameters: TYPE, PAYTYPE and VAL, or an
 * order's DATA and SHOPID) and hands the payment the backend prepared to WeChat Pay, whose answer comes
 * back to the pay screen as the broadcast BROADCASTVAR_PAYWINXIN with errCode.
 */
public class PayRequestTask implements HttpListener {
    static final String PAY_ORDER = "appcity/payOrder.do";
    /** The pay screen's index of a wallet top-up. */
    private static final int TOP_UP = 4;

    /**
     * True while the order placed last is a wallet top-up the backend accepted: once WeChat Pay says paid,
     * the pay screen then credits the wallet.
     */
    public static boolean success;

    private final Activity activity;
    private final int index;

    public PayRequestTask(Activity activity, RequestParams params, int index) {
        this.activity = activity;
        this.index = index;
        success = false;
        new C2BHttpRequest(activity, this).postHttpResponse(PAY_ORDER, params, index);
    }

    @Override
    public void OnResponse(String result, int type) {
        RsPayOrder reply = DataPaser.json2Bean(result, RsPayOrder.class);
        if (reply == null) {
            return;
        }
        if (reply.getCode() != Http.HttpOk) {
            ToastUtil.show(activity, reply.getMsg());
            return;
        }
        success = index == TOP_UP;
        WeChatPay.pay(activity, reply.getData().getPrepayid());
    }
}
