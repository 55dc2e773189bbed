package com.qualetro.home.util;

import java.io.File;
import java.math.BigDecimal;

/**
 * Sizes of the app's cached data, for the settings screen, and clearing it.
 */
public class DataCleanManager {

    /** Deletes everything under a folder, keeping the folder. */
    public static void deleteFolderFiles(File folder) {
        File[] files = folder.listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (file.isDirectory()) {
                deleteFolderFiles(file);
            }
            file.delete();
        }
    }

    /**
     * A byte count as B, KB, MB or GB with two decimals.
     */
    public static String getFormatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
