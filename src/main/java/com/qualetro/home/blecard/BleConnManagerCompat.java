/*
 * A single-method contract that the version-specific card connectors implement and the factory
 * returns.
 */
package com.qualetro.home.blecard;

import android.app.Activity;
import android.content.Context;

import com.polidea.rxandroidble.RxBleDevice;

/**
 * Manager BLE蓝牙门禁操作参考类
 * <p>
 */
 public interface BleConnManagerCompat {
    void connectBle(Context context,  RxBleDevice rxBleDevice,   Activity activity);
}
