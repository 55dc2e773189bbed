/*
 * Stand-in for XUI (com.xuexiang.xui): widget.layout.XUILinearLayout. No registry serves XUI (it is
 * published on JitPack only), so this holds only the members the app calls: a LinearLayout with
 * rounded corners and an elevation shadow of a chosen colour and opacity.
 */
package com.xuexiang.xui.widget.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

public class XUILinearLayout extends LinearLayout {

    private int radius;
    private float shadowAlpha = 1f;
    private int shadowColor = Color.BLACK;

    public XUILinearLayout(Context context) {
        super(context);
    }

    public XUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XUILinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Colour of the shadow (shown from API 28 on). */
    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        applyShadowColor();
    }

    /**
     * Rounds the corners by radius px and casts a shadow of shadowElevation px whose opacity is
     * shadowAlpha (0 to 1).
     */
    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        this.radius = radius;
        this.shadowAlpha = shadowAlpha;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), XUILinearLayout.this.radius);
                outline.setAlpha(XUILinearLayout.this.shadowAlpha);
            }
        });
        setClipToOutline(radius > 0);
        setElevation(shadowElevation);
        applyShadowColor();
        invalidateOutline();
    }

    private void applyShadowColor() {
        if (Build.VERSION.SDK_INT >= 28) {
            setOutlineAmbientShadowColor(shadowColor);
            setOutlineSpotShadowColor(shadowColor);
        }
    }
}
