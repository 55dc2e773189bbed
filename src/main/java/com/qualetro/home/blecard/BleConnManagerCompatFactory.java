/*
 * Chooses a connector by Android API level; callers then invoke connectBle on the result.
 */
package com.qualetro.home.blecard;

import android.content.Context;
import android.os.Build;

import com.qualetro.home.util.LogUtil;
import com.polidea.rxandroidble.RxBleDevice;

public class BleConnManagerCompatFactory {
    /**
     * 根据版本实现不同的蓝牙操作实现类
     *
     * @param context 上下文
     * @param device  蓝牙设备
     * @return 蓝牙操作实现类
     */
    public static BleConnManagerCompat create(Context context, RxBleDevice device) {
        // API 21–22 gets L, API 23 gets M, and API 24 and above get N. Anything below 21 falls
        // back to L. For example, a device on API 23 receives BleConnImpM. L takes no context and
        // reads preferences through the activity passed to connectBle.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP_MR1){


            return new BleConnImpL(device);

        }else if(Build.VERSION.SDK_INT==Build.VERSION_CODES.M){


            return new BleConnImpM(context, device);
        }else if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){

            LogUtil.e("lo---n",  "----");
            return new BleConnImpN(context, device);
        }else {



            return new BleConnImpL(device);
        }
    }
}
