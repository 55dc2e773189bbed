/*
 * Shows short messages through one shared Toast and cancels it after a chosen delay through a
 * Handler; every show first removes the pending cancel, so an earlier timer cannot cut a newer
 * message short.
 */
package com.qualetro.home.dialog;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.util.Objects;

//showMessage 显示 500 毫秒后取消；showMessage1 中 LENGTH_SHORT 为 300 毫秒，LENGTH_LONG 为 3000 毫秒，其他值按毫秒使用
public class ToastUtil {

	public static final int LENGTH_SHORT = 0;
	public static final int LENGTH_LONG = 1;
	/**
	 * One Toast is shared by all calls. It is made on the first call only, and later calls just
	 * replace the text.
	 */
	public static Toast toast;
	/**
	 * new Handler() binds to the Looper of the thread that first loads this class, which must have
	 * one, and every scheduled cancel runs on that thread.
	 */
	public static Handler handler = new Handler();
	public static Runnable run = new Runnable() {
		@Override
		public void run() {
			toast.cancel();
		}
	};

	public ToastUtil() {
	}

	public static void show(Context context, String message, int duration) throws NullPointerException {
		Objects.requireNonNull(context, "The ctx is null!");
		showMessage1(context, message, duration);
	}

	public static void showMessage(Context context, String message) {
		handler.removeCallbacks(run);
		if (toast != null) {
			toast.setText(message);
		} else {
			// The context is used only when the Toast is first created, and only its application
			// context is kept.
			toast = Toast.makeText(context.getApplicationContext(), message, 500);
		}

		handler.postDelayed(run, 500L);
		toast.show();
	}

	public static void showMessage1(Context context, String message, int duration) {
		handler.removeCallbacks(run);
		int delay = duration;
		switch (duration) {
			case LENGTH_SHORT:
				delay = 300;
				break;
			case LENGTH_LONG:
				delay = 3000;
				break;
		}

		if (toast != null) {
			toast.setText(message);
		} else {
			toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
		}

		handler.postDelayed(run, (long) delay);
		toast.show();
	}

	/**
	 * Unlike the static show, this overload needs a ToastUtil instance and resolves resId to a
	 * string before showing it.
	 */
	public void show(Context context, int resId, int duration) throws NullPointerException {
		Objects.requireNonNull(context, "The ctx is null!");
		showMessage1(context, context.getResources().getString(resId), duration);
	}
}
