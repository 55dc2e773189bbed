/*
 * Stand-in for the phone's camera (a device, not rebuilt), for the QR/barcode scan screen
 * (home.videogo.scan.main.ScanActivity). Instead of a preview stream, whoever drives the app (a
 * test, a runner) hands in pictures with deliver(); each one goes, on the main thread, to the screen
 * that has the camera open, or waits until one opens. There is no lamp: the torch
 * switch does nothing.
 */
package com.qualetro.stubs.camera;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public final class CameraFeed {

    /** Receives the camera's frames while the camera is open. */
    public interface FrameListener {
        void onFrame(Bitmap frame);
    }

    private static FrameListener listener;
    private static Bitmap pending;

    private CameraFeed() {
    }

    /** Opens the camera for this listener; a picture handed in before it opened is delivered now. */
    public static synchronized void open(FrameListener frameListener) {
        listener = frameListener;
        if (pending != null) {
            deliver(pending);
            pending = null;
        }
    }

    /** Closes the camera if this listener has it open. */
    public static synchronized void close(FrameListener frameListener) {
        if (listener == frameListener) {
            listener = null;
        }
    }

    /** One camera frame. With no screen open, the latest one is kept for the next open(). */
    public static synchronized void deliver(Bitmap frame) {
        final FrameListener target = listener;
        if (target == null) {
            pending = frame;
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (CameraFeed.class) {
                if (listener != target) {
                    return;
                }
            }
            target.onFrame(frame);
        });
    }

    public static void setTorch(boolean on) {
    }
}
