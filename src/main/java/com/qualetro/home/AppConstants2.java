package com.qualetro.home;

/**
 * Constants of the property screens.
 */
public class AppConstants2 {
    /** How the repair form shows the day it is filed. */
    public static final String DATE_PATTERN = "yyyy-MM-dd";
}
