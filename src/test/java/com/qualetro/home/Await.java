package com.qualetro.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

/** Runs the main looper until a callback has delivered a value (work on Dispatchers.IO runs on its own threads). */
public final class Await {
    private Await() {
    }

    public static <T> T value(AtomicReference<T> ref) {
        long end = System.currentTimeMillis() + 10_000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (ref.get() == null) throw new AssertionError("the callback never ran");
        return ref.get();
    }
}
