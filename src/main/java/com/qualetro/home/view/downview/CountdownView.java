package com.qualetro.home.view.downview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Counts down the time left, as minutes and seconds, once a second; tells the listener when it runs out.
 */
public class CountdownView extends AppCompatTextView {

    /** Told when the time has run out. */
    public interface OnCountdownEndListener {
        void onCountdownEnd(CountdownView cv);
    }

    private long end;
    private OnCountdownEndListener listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = Math.max(0, end - System.currentTimeMillis());
            show(left);
            if (left > 0) {
                postDelayed(this, 1000);
            } else if (listener != null) {
                listener.onCountdownEnd(CountdownView.this);
            }
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts counting down the given milliseconds. */
    public void setTime(long millis) {
        removeCallbacks(tick);
        end = System.currentTimeMillis() + millis;
        tick.run();
    }

    /** Stops counting and shows no time left. */
    public void reset() {
        removeCallbacks(tick);
        show(0);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.listener = listener;
    }

    private void show(long millis) {
        long seconds = millis / 1000;
        setText(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }
}
