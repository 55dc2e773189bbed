/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): view.OptionsPickerView, a single
 * column of options. No registry serves Android-PickerView, so this holds only what the app calls.
 * An item is shown by its getPickerViewText() when it has one, else by toString().
 */
package com.bigkoo.pickerview.view;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker picker;
    private List<T> items = Collections.emptyList();

    public OptionsPickerView(PickerOptions options) {
        super(options);
        picker = newPicker();
        LinearLayout row = newRow();
        row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        refresh();
        init(row);
    }

    /** The options of the column; may be set before or after show(). */
    public void setPicker(List<T> optionsItems) {
        items = optionsItems == null ? Collections.emptyList() : new ArrayList<>(optionsItems);
        refresh();
    }

    @Override
    protected void onSubmit() {
        // with no options there is nothing to choose
        if (options.optionsSelectListener != null && !items.isEmpty()) {
            options.optionsSelectListener.onOptionsSelect(picker.getValue(), 0, 0, null);
        }
    }

    private void refresh() {
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = label(items.get(i));
        }
        int selected = Math.min(picker.getValue(), labels.length - 1);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(selected);
        picker.setWrapSelectorWheel(false);
    }

    private static String label(Object item) {
        if (item == null) {
            return "";
        }
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            Object text = method.invoke(item);
            if (text != null) {
                return text.toString();
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // no getPickerViewText: the item's own text is shown
        }
        return item.toString();
    }
}
