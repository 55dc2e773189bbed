/*
 * Stand-in for XUI (com.xuexiang.xui): widget.edittext.verify.PwdEditText, the input field inside
 * a VerifyCodeEditText. No registry serves XUI (it is published on JitPack only), and the app only
 * looks it up and focuses it, so it is a plain AppCompatEditText.
 */
package com.xuexiang.xui.widget.edittext.verify;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PwdEditText extends AppCompatEditText {

    public PwdEditText(Context context) {
        super(context);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
