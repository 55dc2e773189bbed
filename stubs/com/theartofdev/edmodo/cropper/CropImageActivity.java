/*
 * Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper): CropImageActivity. No
 * registry serves the library. This one has no cropping screen: it loads the image from the
 * source Uri, cuts the largest centred part of the requested aspect ratio out of it, scales that
 * to the requested size if one is given, writes it as a JPEG to the cache folder and returns its
 * file Uri (or the error, with result code CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE). Back
 * before it finishes cancels.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    /** Longest side the source is decoded at, so a camera photo does not run out of memory. */
    private static final int MAX_SIDE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(CropImage.EXTRA_SOURCE);
        int aspectX = intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
        int aspectY = intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
        int width = intent.getIntExtra(CropImage.EXTRA_WIDTH, 0);
        int height = intent.getIntExtra(CropImage.EXTRA_HEIGHT, 0);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Intent result = new Intent();
            int code;
            try {
                Uri cropped = crop(source, aspectX, aspectY, width, height);
                result.putExtra(CropImage.EXTRA_RESULT_URI, cropped);
                code = RESULT_OK;
            } catch (Exception e) {
                result.putExtra(CropImage.EXTRA_RESULT_ERROR, e);
                code = CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE;
            }
            final int resultCode = code;
            main.post(() -> {
                if (!isFinishing()) {
                    setResult(resultCode, result);
                    finish();
                }
            });
        }, "CropImageActivity").start();
    }

    private Uri crop(Uri source, int aspectX, int aspectY, int outWidth, int outHeight) throws IOException {
        if (source == null) {
            throw new IOException("no image to crop");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = open(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                cropWidth = (int) ((long) height * aspectX / aspectY);
            } else {
                cropHeight = (int) ((long) width * aspectY / aspectX);
            }
        }
        cropWidth = Math.max(1, cropWidth);
        cropHeight = Math.max(1, cropHeight);
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);
        if (outWidth > 0 && outHeight > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, outWidth, outHeight, true);
        }

        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("cannot write " + file);
            }
        } finally {
            if (cropped != bitmap) {
                cropped.recycle();
            }
            bitmap.recycle();
        }
        return Uri.fromFile(file);
    }

    private InputStream open(Uri uri) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }
}
