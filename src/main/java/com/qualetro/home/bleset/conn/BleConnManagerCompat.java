/*
 * Contract for opening a BLE connection to an RxAndroidBle device, given a Context and Activity,
 * and for closing it.
 */
package com.qualetro.home.bleset.conn;

import android.app.Activity;
import android.content.Context;

import com.polidea.rxandroidble2.RxBleDevice;

public interface BleConnManagerCompat {

    void connectBle(Context mContext, RxBleDevice rxBleDevice, Activity mActivity);

    void disconnectBle();

}
