package com.qualetro.home.face.util.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.qualetro.stubs.camera.CameraFeed;

/**
 * The face screens' camera. It opens the chosen camera, shows its picture on the preview view and
 * hands every preview frame, as NV21 data of the camera's preview size, to the CameraListener.
 * The pictures come from the phone's camera, which is the stand-in CameraFeed here.
 */
@SuppressWarnings("deprecation")
public class CameraHelper implements CameraFeed.FrameListener {

    private final View previewDisplayView;
    private final Point previewViewSize;
    private final int rotation;
    private final boolean isMirror;
    private final CameraListener cameraListener;
    private int cameraId;
    private Camera camera;
    /** The preview size start() gave the camera, which every frame is scaled to. */
    private Camera.Size previewSize;

    private CameraHelper(Builder builder) {
        previewDisplayView = builder.previewDisplayView;
        previewViewSize = builder.previewViewSize;
        rotation = builder.rotation;
        isMirror = builder.isMirror;
        cameraListener = builder.cameraListener;
        cameraId = builder.specificCameraId;
    }

    /** Takes the asked camera, or the first one when the phone has fewer. */
    public void init() {
        if (cameraId >= Camera.getNumberOfCameras()) {
            cameraId = 0;
        }
    }

    /** Opens the camera and starts its preview; a failure goes to onCameraError. */
    public synchronized void start() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = bestPreviewSize(parameters);
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
                camera.setParameters(parameters);
            }
            previewSize = camera.getParameters().getPreviewSize();
            // The feed's pictures are upright, so only the display's own turn is undone.
            int displayOrientation = (360 - rotation * 90) % 360;
            if (cameraListener != null) {
                cameraListener.onCameraOpened(camera, cameraId, displayOrientation, isMirror);
            }
            CameraFeed.open(this);
        } catch (Exception e) {
            if (camera != null) {
                camera.release();
            }
            camera = null;
            if (cameraListener != null) {
                cameraListener.onCameraError(e);
            }
        }
    }

    /** Stops the preview and closes the camera. */
    public synchronized void release() {
        if (camera == null) {
            return;
        }
        CameraFeed.close(this);
        camera.release();
        camera = null;
        if (cameraListener != null) {
            cameraListener.onCameraClosed();
        }
    }

    /** Goes over to the next camera; false when the phone has only one. */
    public boolean switchCamera() {
        int count = Camera.getNumberOfCameras();
        if (count < 2) {
            return false;
        }
        cameraId = (cameraId + 1) % count;
        release();
        start();
        return true;
    }

    @Override
    public void onFrame(Bitmap frame) {
        Camera opened = camera;
        if (opened == null) {
            return;
        }
        drawPreview(frame);
        Bitmap scaled = Bitmap.createScaledBitmap(frame, previewSize.width, previewSize.height, true);
        if (cameraListener != null) {
            cameraListener.onPreview(nv21(scaled), opened);
        }
    }

    /** The supported preview size whose shape is nearest to the preview view's (both taken upright). */
    private Camera.Size bestPreviewSize(Camera.Parameters parameters) {
        if (previewViewSize == null || previewViewSize.x <= 0 || previewViewSize.y <= 0
                || parameters.getSupportedPreviewSizes() == null) {
            return null;
        }
        float wanted = ratio(previewViewSize.x, previewViewSize.y);
        Camera.Size best = null;
        for (Camera.Size s : parameters.getSupportedPreviewSizes()) {
            if (best == null || Math.abs(ratio(s.width, s.height) - wanted) < Math.abs(ratio(best.width, best.height) - wanted)) {
                best = s;
            }
        }
        return best;
    }

    private static float ratio(int width, int height) {
        return Math.max(width, height) / (float) Math.min(width, height);
    }

    /** The frame on the preview view when it is a TextureView that is ready, mirrored when asked. */
    private void drawPreview(Bitmap frame) {
        if (!(previewDisplayView instanceof TextureView) || !((TextureView) previewDisplayView).isAvailable()) {
            return;
        }
        Canvas canvas = ((TextureView) previewDisplayView).lockCanvas();
        if (canvas == null) {
            return;
        }
        canvas.drawColor(Color.BLACK);
        if (isMirror) {
            canvas.scale(-1, 1, canvas.getWidth() / 2f, 0);
        }
        canvas.drawBitmap(frame, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        ((TextureView) previewDisplayView).unlockCanvasAndPost(canvas);
    }

    /** The picture as a camera's NV21 preview data: the Y plane, then V and U for each 2x2 block. */
    private static byte[] nv21(Bitmap bitmap) {
        int width = bitmap.getWidth() & ~1;
        int height = bitmap.getHeight() & ~1;
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] yuv = new byte[width * height * 3 / 2];
        int uv = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int c = argb[j * width + i];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                yuv[j * width + i] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if (j % 2 == 0 && i % 2 == 0) {
                    yuv[uv++] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    yuv[uv++] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return yuv;
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    public static final class Builder {
        private View previewDisplayView;
        private Point previewViewSize;
        private int rotation = Surface.ROTATION_0;
        private int specificCameraId;
        private boolean isMirror;
        private CameraListener cameraListener;

        public Builder previewOn(View view) {
            previewDisplayView = view;
            return this;
        }

        public Builder previewViewSize(Point size) {
            previewViewSize = size;
            return this;
        }

        /** The display's rotation (Surface.ROTATION_0 ... ROTATION_270). */
        public Builder rotation(int displayRotation) {
            rotation = displayRotation;
            return this;
        }

        public Builder specificCameraId(Integer id) {
            specificCameraId = id;
            return this;
        }

        public Builder isMirror(boolean mirror) {
            isMirror = mirror;
            return this;
        }

        public Builder cameraListener(CameraListener listener) {
            cameraListener = listener;
            return this;
        }

        public CameraHelper build() {
            return new CameraHelper(this);
        }
    }
}
