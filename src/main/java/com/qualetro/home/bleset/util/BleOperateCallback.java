/*
 * Declares callbacks for appending result text and switching to a layout.
 */
package com.qualetro.home.bleset.util;

import android.content.Intent;

public interface BleOperateCallback {

    void handleAppendData(String result,int length);

    void switchLayout(int layoutId , Intent data);

}
