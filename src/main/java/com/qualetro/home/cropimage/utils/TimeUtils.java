package com.qualetro.home.cropimage.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the image screens.
 */
public class TimeUtils {

    /**
     * The day of a time in milliseconds, as yyyy-MM-dd (the form MyDialog.chooseDate reads back).
     */
    public static String formatPhotoDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
