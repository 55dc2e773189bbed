/*
 * Shows short text messages through one shared Toast and ends each message with a cancel posted to
 * a Handler, so the delay sets how long it stays on screen. Each call removes any pending cancel,
 * reuses or creates the Toast, posts the cancel again and shows the Toast, so a new message
 * replaces the old one rather than queuing behind it.
 */
package com.qualetro.home.views.dialog;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.util.Objects;

public class ToastUtil {
    public static final int LENGTH_SHORT = 0;
    public static final int LENGTH_LONG = 1;
    /**
     * Created on the first call from the application context and reused afterwards. Later calls
     * only change its text, so the context they pass is not used for it.
     */
    public static Toast toast;

    /**
     * Handler() binds to the Looper of the thread that first loads this class, and run is posted
     * there.
     */
    public static Handler handler = new Handler();

    public static Runnable run = new Runnable() {
        public void run() {
            toast.cancel();
        }
    };

    public static void showMessage(Context ctx, String msg) {
        // Removing the pending cancel first stops an earlier message's timer from closing this
        // newer message early.
        handler.removeCallbacks(run);
        if (toast != null) {
            toast.setText(msg);
        } else {
            toast = Toast.makeText(ctx.getApplicationContext(), msg, 500);
        }
        handler.postDelayed(run, 500);
        toast.show();
    }

    public static void showMessage1(Context ctx, String msg, int duration) {
        handler.removeCallbacks(run);
        // LENGTH_SHORT maps to 300 ms and LENGTH_LONG to 3000 ms. Any other value is used as
        // milliseconds unchanged, so 2000 cancels after 2000 ms.
        switch (duration) {
            case 0:
                duration = 300;
                break;
            case 1:
                duration = 3000;
                break;
        }
        if (toast != null) {
            toast.setText(msg);
        } else {
            toast = Toast.makeText(ctx.getApplicationContext(), msg, Toast.LENGTH_LONG);
        }
        handler.postDelayed(run, duration);
        toast.show();
    }

    public static void show(Context ctx, String msg, int duration) throws NullPointerException {
        Objects.requireNonNull(ctx, "The ctx is null!");
        showMessage1(ctx, msg, duration);
    }

    public static void show(Context ctx, String msg) throws NullPointerException {
        show(ctx, msg, LENGTH_SHORT);
    }

    public static void showToast(Context ctx, String msg) throws NullPointerException {
        show(ctx, msg);
    }

    /**
     * Unlike the others, this is an instance method. It resolves the string resource id through
     * ctx, then follows the same path as show.
     */
    public void show(Context ctx, int id, int duration) throws NullPointerException {
        Objects.requireNonNull(ctx, "The ctx is null!");
        showMessage1(ctx, ctx.getResources().getString(id), duration);
    }
}
