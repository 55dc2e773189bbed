/*
 * Turns a raw NV21 camera frame into a JPEG under the app's files directory and keeps it as a face
 * image when a face is found in it. registerNv21 writes the frame as-is, reloads it, rotates it,
 * runs android.media.FaceDetector, and on a hit overwrites the same file with the rotated copy.
 * getFacePath builds the path of a fixed file name in that same directory. Both methods share the
 * static ROOT_PATH, which whichever runs first fills from Context.getFilesDir().
 */
package com.qualetro.home.face.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.FaceDetector;

import com.qualetro.home.util.LogUtil;
import com.qualetro.home.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FaceUtil {

    private static final String TAG = "FaceUtil";
    /**
     * Public and mutable, so a value set before the first call wins over the files directory.
     */
    public static String ROOT_PATH;

    public static final String SAVE_IMG_DIR = "register" + File.separator + "imgs";

    public static final String IMG_SUFFIX = ".jpg";

    private static FaceUtil faceUtil = null;

    public static FaceUtil getInstance(){
        if(faceUtil == null){
            synchronized (FaceUtil.class){
                if(faceUtil == null){
                    faceUtil = new FaceUtil();
                }
            }
        }
        return faceUtil;
    }

    /**
     * Returns true only when a face is found; with no face the unrotated JPEG is still left on
     * disk and false is returned.
     */
    public boolean registerNv21(Context context, byte[] data, int width, int height, String name){
        LogUtil.e(TAG, "registerNv21: "+width+" height "+height);
        if (context == null || data == null) {
            return false;
        }

        if (ROOT_PATH == null) {
            ROOT_PATH = context.getFilesDir().getAbsolutePath();
        }

        File imgDir = new File(ROOT_PATH + File.separator + SAVE_IMG_DIR);
        if (!imgDir.exists() && !imgDir.mkdirs()) {
            return false;
        }

        // A null name becomes the millisecond clock value, so each unnamed call writes a new file.
        if (name == null) {
            name = String.valueOf(System.currentTimeMillis());
        }

        try {
            // NV21 data to jpg
            YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, width, height, null);
            File file = new File(imgDir + File.separator + name + IMG_SUFFIX);
            FileOutputStream fos = new FileOutputStream(file);
            yuvImage.compressToJpeg(new android.graphics.Rect(0, 0, width, height), 100, fos);
            fos.close();

            //重新保存一份正确方向的图片
            Bitmap faceBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            //旋转图片
            faceBitmap = Utils.rotateBitmap(faceBitmap,270);

            // findFaces accepts only RGB_565 bitmaps, hence the mutable copy in that format.
            faceBitmap = faceBitmap.copy(Bitmap.Config.RGB_565, true);

            // Room for one face: maxFaces is 1 and the array has one slot, so count comes back as
            // 0 or 1.
            FaceDetector faceDetector = new FaceDetector(faceBitmap.getWidth(), faceBitmap.getHeight(), 1);
            FaceDetector.Face[] faces = new FaceDetector.Face[1];
            int count = faceDetector.findFaces(faceBitmap, faces);
            LogUtil.e(TAG, "registerNv21: -->" + count);
            if (count > 0) {
                // Overwrites the raw JPEG with the rotated one under the same name.
                FileOutputStream faceFos = new FileOutputStream(file);
                faceBitmap.compress(Bitmap.CompressFormat.JPEG, 100, faceFos);
                faceFos.close();
                return true;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public String getFacePath(Context context) {
        if (ROOT_PATH == null && context != null) {
            ROOT_PATH = context.getFilesDir().getAbsolutePath();
        }
        File file = new File(ROOT_PATH + File.separator + SAVE_IMG_DIR );
        if(file.exists() && file.isDirectory()) {
            // Always this fixed name, which matches registerNv21 output only when that was called
            // with name "registered"; whether the file exists isn't checked.
            String filename= "registered.jpg";
            file.list();
            filename = file.getAbsolutePath() + File.separator + filename;
            LogUtil.e(TAG, "getFacePath:-->" + filename);
            return filename;
        }else {
            return "";
        }
    }

}
