/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): configure.PickerOptions, the
 * settings a builder hands to its picker view. No registry serves Android-PickerView, so this
 * holds only the settings the app's builder calls set.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String textContentTitle = "";
    public int textColorTitle = 0xFF000000;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorCenter = 0xFF2A2A2A;
    /** Kept only: the platform NumberPicker offers no divider colour setter. */
    public int dividerColor = 0xFFD5D5D5;
    /** In sp. */
    public int textSizeContent = 18;

    /** Which of year, month, day, hour, minute, second have a column. */
    public boolean[] type = {true, true, true, true, true, true};
    public Calendar startDate;
    public Calendar endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
