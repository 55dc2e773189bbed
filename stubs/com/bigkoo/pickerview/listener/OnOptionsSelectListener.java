/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): listener.OnOptionsSelectListener.
 * No registry serves Android-PickerView, so this holds only what the app calls.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The chosen index of each column; columns that are not used report 0. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
