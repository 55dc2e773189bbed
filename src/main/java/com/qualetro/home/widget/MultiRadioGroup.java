/*
 * Keeps one RadioButton checked across a group whose buttons sit in nested layouts. Every
 * RadioButton in a subtree added through addView gets the shared buttonListener. When one is
 * checked, that listener walks the whole tree and unchecks the rest. It then stores the button's
 * id for getCheckedRadioButtonId and reports it to the listener set here, which is kept apart from
 * RadioGroup's own.
 */
package com.qualetro.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A RadioGroup whose RadioButtons may sit inside nested layouts (rows of buttons): checking one
 * unchecks every other button in the group, at any depth.
 */
public class MultiRadioGroup extends RadioGroup {

    private OnCheckedChangeListener listener;
    private int checkedId = View.NO_ID;
    /**
     * True only while uncheckOthers runs, so that callbacks raised by the unchecking are ignored.
     */
    private boolean protectFromCheckedChange;

    private final CompoundButton.OnCheckedChangeListener buttonListener = (button, isChecked) -> {
        // Unchecks are ignored, so only a check changes checkedId or reaches the listener.
        if (protectFromCheckedChange || !isChecked) {
            return;
        }
        protectFromCheckedChange = true;
        uncheckOthers(this, button);
        protectFromCheckedChange = false;
        checkedId = button.getId();
        if (listener != null) {
            listener.onCheckedChanged(this, checkedId);
        }
    };

    public MultiRadioGroup(Context context) {
        super(context);
    }

    public MultiRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Only views present when the subtree is added here get hooked; the walk recurses through
        // nested layouts.
        watch(child);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    private void watch(View view) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener(buttonListener);
            if (((RadioButton) view).isChecked()) {
                // If several buttons start checked, the last one in walk order sets checkedId, and
                // none of them are unchecked here.
                checkedId = view.getId();
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watch(group.getChildAt(i));
            }
        }
    }

    private static void uncheckOthers(ViewGroup group, CompoundButton checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton && child != checked) {
                ((RadioButton) child).setChecked(false);
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, checked);
            }
        }
    }
}
