/*
 * Stand-in for banner 1.x (com.youth.banner): Transformer, the page animations a Banner can be
 * given. No registry serves the 1.x line (the served 2.x line has another API), so this holds only
 * the one the app uses.
 */
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class Transformer {

    /** The plain sliding of ViewPager. */
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    private Transformer() {
    }

    /** Leaves each page where the ViewPager puts it. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(0f);
            page.setAlpha(1f);
        }
    }
}
