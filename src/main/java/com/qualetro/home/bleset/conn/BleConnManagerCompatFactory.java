/*
 * Builds a BleConnManagerCompat as a new BleConnImp for the given device on each call, separate
 * from the instance that getInstance shares.
 */
package com.qualetro.home.bleset.conn;

import android.content.Context;

import com.qualetro.home.bleset.impl.BleConnImp;
import com.polidea.rxandroidble2.RxBleDevice;

public class BleConnManagerCompatFactory {

    public static BleConnManagerCompat create(Context context, RxBleDevice rxBleDevice){
        return new BleConnImp(rxBleDevice);
    }

}
