package com.qualetro.home.popuwindow;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.qualetro.home.R;

/**
 * The prompt while the IR blaster learns a key: what to do, and the seconds left to do it, counted
 * down while it shows.
 */
public class LearnPopup {
    private Dialog dialog;
    private TextView secondsView;
    private CountDownTimer countDown;

    /** The prompt's text, how long it counts down and how often it updates, in milliseconds. */
    public void init(Context context, String message, long millis, long interval) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.popup_learn);
        ((TextView) dialog.findViewById(R.id.learn_message)).setText(message);
        secondsView = dialog.findViewById(R.id.learn_seconds);
        countDown = new CountDownTimer(millis, interval) {
            @Override
            public void onTick(long left) {
                secondsView.setText((left + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                secondsView.setText("0s");
            }
        };
    }

    public void show() {
        dialog.show();
        countDown.start();
    }

    /** Closes it on the main thread: the screens' learn timers call this from their own. */
    public void dismiss() {
        new Handler(Looper.getMainLooper()).post(() -> {
            countDown.cancel();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }
}
