package com.qualetro.face.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The layer over the face screen's camera preview where the found faces are framed; the screen
 * only places it, so it draws nothing of its own.
 */
public class FaceRectView extends View {

    public FaceRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
