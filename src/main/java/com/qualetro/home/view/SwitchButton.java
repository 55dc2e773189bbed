package com.qualetro.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.qualetro.home.R;

/**
 * An on/off switch: a tap turns it over. Each setting, by a tap or by the screen, is told to the listener.
 */
public class SwitchButton extends AppCompatImageView {

    /** Told the new state after a tap. */
    public interface OnSwitchStateChangeListener {
        void onStateChanged(boolean open);
    }

    private boolean on;
    private OnSwitchStateChangeListener listener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOn(false);
        setOnClickListener(v -> setOn(!on));
    }

    public void setOn(boolean on) {
        this.on = on;
        setImageResource(on ? R.drawable.com_switch_state_on : R.drawable.com_switch_state_off);
        if (listener != null) {
            listener.onStateChanged(on);
        }
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.listener = listener;
    }
}
