/*
 * A plain ScrollView under its own name; it adds nothing beyond its inflating constructor.
 */
package com.qualetro.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The product page's scroll view.
 */
public class ObservableScrollView extends ScrollView {

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
