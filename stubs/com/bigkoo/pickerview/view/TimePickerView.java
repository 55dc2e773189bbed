/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): view.TimePickerView. No registry
 * serves Android-PickerView, so this holds only what the app calls: a column for each of year,
 * month, day, hour, minute and second that the type flags turn on, kept inside the range set with
 * setRangDate, starting at the current time (moved into the range).
 */
package com.bigkoo.pickerview.view;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar start;
    private final Calendar end;
    /** The chosen value of each field; the month counts from 0 like Calendar's. */
    private final int[] values = new int[FIELDS.length];
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : defaultBound(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : defaultBound(2100, 11, 31, 23, 59, 59);
        if (end.before(start)) {
            end.setTimeInMillis(start.getTimeInMillis());
        }
        Calendar now = Calendar.getInstance();
        if (now.before(start)) {
            now.setTimeInMillis(start.getTimeInMillis());
        } else if (now.after(end)) {
            now.setTimeInMillis(end.getTimeInMillis());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = now.get(FIELDS[i]);
        }

        LinearLayout row = newRow();
        boolean[] type = options.type;
        for (int i = 0; i < FIELDS.length; i++) {
            if (type == null || i >= type.length || !type[i]) {
                continue;
            }
            NumberPicker picker = newPicker();
            final int index = i;
            picker.setFormatter(value -> i2s(index, value));
            picker.setOnValueChangedListener((p, oldValue, newValue) -> {
                values[index] = newValue;
                refresh();
            });
            pickers[i] = picker;
            row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        refresh();
        init(row);
    }

    @Override
    protected void onSubmit() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(chosen().getTime(), null);
        }
    }

    /**
     * Brings every field into its allowed range, from the year down: a field is bounded by the
     * range's start (or end) only while all the fields above it equal the start's (or end's).
     */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int min = atStart ? start.get(FIELDS[i]) : lowest(i);
            int max = atEnd ? end.get(FIELDS[i]) : highest(i);
            int value = Math.max(min, Math.min(values[i], max));
            values[i] = value;
            atStart = atStart && value == start.get(FIELDS[i]);
            atEnd = atEnd && value == end.get(FIELDS[i]);
            NumberPicker picker = pickers[i];
            if (picker != null) {
                // widen first, so the old value never falls outside the range being set
                picker.setMinValue(Math.min(min, picker.getMinValue()));
                picker.setMaxValue(Math.max(max, picker.getMaxValue()));
                picker.setValue(value);
                picker.setMinValue(min);
                picker.setMaxValue(max);
                picker.setValue(value);
                picker.setWrapSelectorWheel(false);
            }
        }
    }

    private int lowest(int index) {
        return FIELDS[index] == Calendar.DAY_OF_MONTH ? 1 : 0;
    }

    private int highest(int index) {
        switch (FIELDS[index]) {
            case Calendar.YEAR:
                return end.get(Calendar.YEAR);
            case Calendar.MONTH:
                return 11;
            case Calendar.DAY_OF_MONTH:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1], 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case Calendar.HOUR_OF_DAY:
                return 23;
            default:
                return 59;
        }
    }

    private Calendar chosen() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        return calendar;
    }

    private static String i2s(int index, int value) {
        switch (FIELDS[index]) {
            case Calendar.YEAR:
                return value + "年";
            case Calendar.MONTH:
                return (value + 1) + "月";
            case Calendar.DAY_OF_MONTH:
                return value + "日";
            case Calendar.HOUR_OF_DAY:
                return String.format(Locale.ROOT, "%02d时", value);
            case Calendar.MINUTE:
                return String.format(Locale.ROOT, "%02d分", value);
            default:
                return String.format(Locale.ROOT, "%02d秒", value);
        }
    }

    private static Calendar defaultBound(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }
}
