package com.qualetro.home.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Image helpers of the face screens.
 */
public class Application {

    /**
     * Decodes the picture at path, or returns null when there is no path or the file is not an
     * image BitmapFactory can read.
     */
    public static Bitmap decodeImage(String path) {
        if (path == null) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }
}
