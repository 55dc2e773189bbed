/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): listener.OnTimeSelectListener.
 * No registry serves Android-PickerView, so this holds only what the app calls.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
