/*
 * Stand-in for banner 1.x (com.youth.banner): BannerConfig. No registry serves the 1.x line (the
 * served 2.x line has another API), so this holds only the constant the app uses.
 */
package com.youth.banner;

public final class BannerConfig {

    /** Banner style: a row of dots marks the current page. */
    public static final int CIRCLE_INDICATOR = 1;

    private BannerConfig() {
    }
}
