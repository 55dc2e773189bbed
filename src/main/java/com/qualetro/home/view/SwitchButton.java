package com.qualetro.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * An on/off switch: setOn and isOn, and a listener told each time its state changes, by a tap or by the
 * screen (the settings screens implement onSwitchStateChanged, the address screen onStateChanged).
 */
public class SwitchButton extends SwitchCompat {

    public interface OnSwitchStateChangeListener {
        default void onSwitchStateChanged(boolean isOn) {
        }

        default void onStateChanged(boolean open) {
        }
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
        setOnCheckedChangeListener((button, isOn) -> {
            listener.onSwitchStateChanged(isOn);
            listener.onStateChanged(isOn);
        });
    }
}
