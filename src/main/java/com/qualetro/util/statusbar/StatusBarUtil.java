package com.qualetro.util.statusbar;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;

/**
 * The status bar over a screen's content.
 */
public class StatusBarUtil {

	/** Lets the screen's content show through the status bar. */
	public static void setTranslucent(Activity activity) {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	}

	/** The status bar's height in pixels. */
	public static int getStatusBarHeight(Context context) {
		return BarUtils.getStatusBarHeight();
	}
}
