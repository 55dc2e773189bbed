package com.qualetro.home.util;

import java.math.BigDecimal;

/**
 * Sizes of the app's cached data, for the settings screen.
 */
public class DataCleanManager {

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
