/*
 * Registers a scanned BLE card with the server and shows its status dialog when the reply arrives.
 * getBleCard stores the MAC and posts it, along with unit, cell, community and block ids from
 * preferences and a timestamp-based key. The request helper then calls back OnResponse, and any
 * non-null result opens DisplayBleCardStatus for the stored MAC. getBleCard must therefore run
 * before OnResponse, and each call replaces both the stored MAC and the request helper.
 */
package com.qualetro.home.blecard;

import android.app.Activity;
import android.content.Context;

import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.util.LogUtil;
import com.qualetro.home.util.PreferenceUtils;
import com.qualetro.home.popuwindow.DisplayBleCardStatus;
import com.lidroid.xutils.http.RequestParams;

public class UpdateBleCard implements HttpListener {

    private C2BHttpRequest c2BHttpRequest;
    private final Context mContext;
    private final Activity activity;
    /**
     * mac carries the card id from the request to the response. If requests overlap, the dialog
     * shows the most recent one.
     */
    private String mac,cardNo;

    public UpdateBleCard(Context context, Activity activity) {
        this.mContext = context;
        this.activity = activity;
    }
    @Override
    public void OnResponse(String result, int requestId) {
       LogUtil.e("bletest","--result--"+requestId);
        // Only null is filtered out. Neither requestId nor the body is inspected before the dialog
        // opens.
        if (result!=null){
            LogUtil.e("bletest","--result-??????-"+result);
            DisplayBleCardStatus displayBleCardStatus=new DisplayBleCardStatus(activity,mac);
            displayBleCardStatus.setCanceledOnTouchOutside(true);
            displayBleCardStatus.show();
            LogUtil.e("hello--result",result);

        }

    }

    public void getBleCard(String mac) {
        this.mac=mac;
           LogUtil.e("bletest","--result--request--"+mac);
        c2BHttpRequest = new C2BHttpRequest(activity, this);
        //网络请求
        RequestParams params = new RequestParams();
        String unitId = PreferenceUtils.getStringUser("UNITID", mContext);
        String cellId = PreferenceUtils.getStringUser("CELLID", mContext);
        // One timestamp feeds both the FKEY key and the TIMESTAMP parameter, so the two values
        // sent always agree.
        String timeStamp = System.currentTimeMillis() + "";
        String MD5 = c2BHttpRequest.getKey(mac + "", timeStamp);
        params.addBodyParameter("FKEY", MD5);
        params.addBodyParameter("TIMESTAMP", timeStamp);
        params.addBodyParameter("CARDNO", mac);
        params.addBodyParameter("COMMUNITYID", PreferenceUtils.getStringUser_("COMMUNITYID", mContext));
        params.addBodyParameter("BLOCKID", PreferenceUtils.getStringUser_("BLOCKID", mContext));
        params.addBodyParameter("CELLID", cellId);
        params.addBodyParameter("UNITID", unitId);
        params.addBodyParameter("TYPE", "B");
        params.addBodyParameter("ACTIVATION", "T");

        LogUtil.e("bletest","--result--request--"+cellId+"--unitId--"+unitId);
        // Request id 1 is the value handed back to OnResponse as requestId.
        c2BHttpRequest.postHttpResponse("appcity/updateCardActivation.do?", params, 1);

    }
}
