package com.qualetro.home.face;

import android.graphics.Bitmap;
import android.media.FaceDetector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone's face finder, the native library under android.media.FaceDetector, which Robolectric
 * has no shadow for: there its native calls do nothing, so findFaces finds no face in any picture.
 * Here it finds as many faces as the test has put in front of the camera; the Java part of
 * FaceDetector (size checks, the faces array) runs as it is.
 */
@Implements(FaceDetector.class)
public class ShadowFaceDetector {
    /** Faces in front of the camera. */
    public static int facesInView;

    @Implementation
    protected int fft_detect(Bitmap bitmap) {
        return facesInView;
    }
}
