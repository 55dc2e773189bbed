package com.qualetro.home.videogo.scan.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.SurfaceHolder;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.qualetro.home.activity.BaseActivity;
import com.qualetro.home.databinding.ActivityScanQrcodeBinding;
import com.qualetro.home.util.LogUtil;
import com.qualetro.stubs.camera.CameraFeed;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a QR code (or a barcode) from the camera's frames; the whole picture is read, the
 * viewfinder's square is a guide. Opened with the extra "from" = "transmit" for a result, it
 * returns the text as the extra "sn" and closes; otherwise it shows the text and stops scanning.
 */
public class ScanActivity extends BaseActivity implements CameraFeed.FrameListener {

    private static final String TAG = "ScanActivity";

    private ActivityScanQrcodeBinding binding;
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean scanning = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScanQrcodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setDarkStatusIcon(false);
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        binding.ckbLight.setOnCheckedChangeListener((buttonView, isChecked) -> CameraFeed.setTorch(isChecked));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (scanning) {
            CameraFeed.open(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        CameraFeed.close(this);
        binding.ckbLight.setChecked(false);
    }

    @Override
    public void onFrame(Bitmap frame) {
        if (!scanning) {
            return;
        }
        drawPreview(frame);
        String text = decode(frame);
        if (text == null) {
            return;
        }
        LogUtil.e(TAG, "scan result: " + text);
        scanning = false;
        CameraFeed.close(this);
        if ("transmit".equals(getIntent().getStringExtra("from"))) {
            Intent data = new Intent();
            data.putExtra("sn", text);
            setResult(RESULT_OK, data);
            finish();
        } else {
            binding.txtResult.setText(text);
        }
    }

    /**
     * The frame on the preview surface, stretched to it; nothing while the surface is not there.
     */
    private void drawPreview(Bitmap frame) {
        SurfaceHolder holder = binding.previewView.getHolder();
        if (holder.getSurface() == null || !holder.getSurface().isValid()) {
            return;
        }
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        canvas.drawBitmap(frame, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        holder.unlockCanvasAndPost(canvas);
    }

    /**
     * The text of the code in the frame, or null when the frame holds none that can be read.
     */
    private String decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            Result result = reader.decodeWithState(bitmap);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        } catch (ReaderException e) {
            LogUtil.e(TAG, "decode: " + e);
            return null;
        } finally {
            reader.reset();
        }
    }
}
