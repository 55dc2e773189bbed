/*
 * Stand-in for the Ezviz (萤石) open SDK (com.videogo), which no registry serves: its Utils, of
 * which the project calls the short message.
 */
package com.videogo.util;

import android.content.Context;
import android.widget.Toast;

public final class Utils {

    private Utils() {
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
