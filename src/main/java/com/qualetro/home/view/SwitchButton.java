package com.qualetro.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * An on/off switch: setOn and isOn, and a listener told each time its state changes.
 */
public class SwitchButton extends SwitchCompat {

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChanged(boolean isOn);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOn() {
        return isChecked();
    }

    public void setOn(boolean on) {
        setChecked(on);
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        setOnCheckedChangeListener((button, isOn) -> listener.onSwitchStateChanged(isOn));
    }
}
