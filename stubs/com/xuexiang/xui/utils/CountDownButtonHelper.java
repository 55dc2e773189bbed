/*
 * Stand-in for XUI (com.xuexiang.xui): utils.CountDownButtonHelper. No registry serves XUI (it is
 * published on JitPack only), so this holds only the members the app calls. start() disables the
 * button and shows the seconds left ("60s", "59s", ...) with a CountDownTimer; at the end, or on
 * cancel(), the button gets its text back and is enabled again.
 */
package com.xuexiang.xui.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownButtonHelper {

    private final TextView button;
    private final int countDownTime;
    private CountDownTimer timer;
    private CharSequence originalText;

    /** countDownTime is in seconds. */
    public CountDownButtonHelper(TextView button, int countDownTime) {
        this.button = button;
        this.countDownTime = countDownTime;
    }

    public void start() {
        if (timer != null) {
            return;
        }
        originalText = button.getText();
        button.setEnabled(false);
        timer = new CountDownTimer(countDownTime * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(((millisUntilFinished + 999) / 1000) + "s");
            }

            @Override
            public void onFinish() {
                restore();
            }
        };
        button.setText(countDownTime + "s");
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            restore();
        }
    }

    private void restore() {
        timer = null;
        button.setText(originalText);
        button.setEnabled(true);
    }
}
