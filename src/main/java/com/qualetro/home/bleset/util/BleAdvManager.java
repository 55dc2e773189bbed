/*
 * Builds a hex payload from a given string and sends it as BLE advertising data through
 * BleBroadcast, using an instance bound to one activity.
 */
package com.qualetro.home.bleset.util;

import android.app.Activity;
import android.util.Log;

import com.qualetro.home.R;
import com.qualetro.home.util.BleBroadcast;
import com.qualetro.home.util.LogUtil;
import com.qualetro.home.views.MyToast;

/**
 * 主动广播按键指令
 */
public class BleAdvManager {
    private final static String TAG = "BleAdvManager";
    private final Activity activity;
    private static BleAdvManager bleAdvManager = null;

    public BleAdvManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * The instance is bound to the activity passed. A call with a different activity gets a
     * new instance bound to that one.
     */
    public static BleAdvManager getInstance(Activity activity){
        if(bleAdvManager == null || bleAdvManager.activity != activity){
            synchronized (BleAdvManager.class){
                if(bleAdvManager == null || bleAdvManager.activity != activity){
                    bleAdvManager = new BleAdvManager(activity);
                }
            }
        }
       return bleAdvManager;
    }
    /**
     * 封装广播数据: "1109" + 数据，末尾补 00
     */

    public void wrapData(String ble_name) {

        Log.i(TAG, "wrapData: " + ble_name);

        // The payload is 1109, then ble_name, then 00 pairs until it is at least 36 characters.
        // ABCD gives 1109ABCD plus fourteen pairs, exactly 36. An odd length such as 9 ends at 37,
        // and input that is already 36 or longer gets no padding. hexToBytes reads the result, so
        // ble_name must be hex text.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("1109");
        stringBuilder.append(ble_name);
        //填充 00 直到长度达到 36 个字符
        while (stringBuilder.length() < 36) {
            stringBuilder.append("00");
        }

        Log.i(TAG, "wrapData: after-->" + stringBuilder);

        /* 开启 ble 发送广播 */
                  activity.runOnUiThread(() -> {
                    // runOnUiThread runs this block at once when called on the UI thread and
                    // queues it otherwise; the success toast appears only when init returns true.
                    if (BleBroadcast.getInstance(activity).init()) {
                        BleBroadcast.getInstance(activity).
                                setAdvSettings(true, 2000).
                                sendAdvData(HexString.hexToBytes(stringBuilder.toString()));
                        LogUtil.e(TAG,"BLE 发送成功");
                        MyToast.showSuccess(R.string.send_success);
                    }
                });

        // The calling thread then blocks for three seconds after the broadcast is started or
        // queued.
        try {
            Thread.sleep(3000);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
