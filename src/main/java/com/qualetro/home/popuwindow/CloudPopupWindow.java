/*
 * A dialog built in code, with no layout, that tells the device's position: onCreate fills it with
 * one centred, padded TextView reading "设备位置：" followed by the description given to the
 * constructor. A tap on the text or outside the dialog closes it.
 */
package com.qualetro.home.popuwindow;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Dialog for a cloud gate button: shows where the gate device is (its physical floor).
 */
public class CloudPopupWindow extends Dialog {

    private final String mDesc;

    public CloudPopupWindow(@NonNull Context context, int themeResId, String desc) {
        super(context, themeResId);
        mDesc = desc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView text = new TextView(getContext());
        // 24 dp converted to pixels, so a screen of density 2.0 gets 48 px of padding on each
        // side.
        int pad = (int) (24 * getContext().getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setGravity(Gravity.CENTER);
        text.setText("设备位置：" + mDesc);
        text.setOnClickListener(v -> dismiss());
        setContentView(text);
        setCanceledOnTouchOutside(true);
    }
}
