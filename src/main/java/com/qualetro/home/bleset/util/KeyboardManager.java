/*
 * Keeps the Context it is built with and a KeyboardView field. bindToEditor accepts an EditText,
 * but its body runs no statements.
 */
package com.qualetro.home.bleset.util;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.widget.EditText;

public class KeyboardManager {

    private final Context mContext;
    private KeyboardView keyboardView;
    public KeyboardManager(Context context) {
        this.mContext = context;

    }
    public void bindToEditor(EditText editText) {

    }
}
