/*
 * Base activity that gives subclasses shared feedback helpers: one centered long toast, a progress
 * dialog that cannot be cancelled, and error texts built from a message resource plus an error
 * code. The toast helpers show nothing when toasts are off, when the activity is finishing, or
 * when the text is empty. Error codes are looked up as string resources named error_code_ followed
 * by the code.
 */
package com.qualetro.videogo;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.Toast;

import com.qualetro.home.widget.NetworkRequestDialog;

public class RootActivity extends Activity {
	/**
	 * Starts true and is checked first by every toast helper; nothing in this class changes it.
	 */
	private boolean toastEnabled = true;
	/**
	 * Created by the first toast and reused afterwards, so a new message replaces the text of the
	 * toast on screen instead of stacking another one.
	 */
	private Toast toast = null;
	private NetworkRequestDialog progressDialog;

	protected void showToast(CharSequence charSequence) {
		if (!toastEnabled) {
			return;
		}
		if (isFinishing()) {
			return;// 如果activity都已经销毁了，就不应该显示
		}

		if (charSequence == null || charSequence.equals("")) {
			return;
		}
		if (toast == null) {
			toast = Toast.makeText(this, charSequence, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
		} else {
			toast.setText(charSequence);
		}
		toast.show();
	}

	/********************************** 辅助方法 ************************************/

	/**
	 * 显示错误提示
	 *
	 * @param msgID  错误说明id
	 * @param errorCode 错误码
	 */
	protected void showErrorToast(int msgID, int errorCode) {
		if (!toastEnabled) {
			return;//当前activity不显示标签
		}
		if (isFinishing()) {
			return;//如果activity已经销毁， 则不显示了
		}
		// If an error_code_ resource matches, it replaces the base message entirely; otherwise the
		// code is appended. For example, code 400 with no error_code_400 resource gives "<message>
		// (400)". A code of 0 keeps the base message.
		String text = getString(msgID);
		if (errorCode != 0) {
			int resID = getErrorCodeResId(errorCode);
			if (resID != 0) {//能在string中匹配错误码，则直接获取string中描述
				text = getString(resID);
			} else {
				//不能匹配，则追加后，用例错误码
				text += " (" + errorCode + ")";
			}
		}
		if (text == null || text.equals("")) {
			return;
		}
		if (toast == null) {
			toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
		} else {
			toast.setText(text);
		}
		toast.show();
	}

	protected void showToastFromResource(int textID) {
		if (!toastEnabled) {
			return;//当前activity不显示标签
		}
		if (isFinishing()) {
			return;//如果activity已经销毁， 则不显示了
		}
		String text = getString(textID);

		if (text == null || text.equals("")) {
			return;
		}
		if (toast == null) {
			toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
		} else {
			toast.setText(text);
		}
		toast.show();
	}

	protected void showProgressDialog(int dialogTxtId) {
		// Each call creates a new dialog and overwrites the field, so hideProgressDialog can only
		// dismiss the most recent one.
		progressDialog = new NetworkRequestDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		progressDialog.setMsg(getString(dialogTxtId));
		progressDialog.setCancelable(false); // 表示是否可以用“返回键”取消
		progressDialog.show();
	}

	public void hideProgressDialog() {
		Dialog dialog = progressDialog;
		// The field is null until showProgressDialog has run, and the isShowing check skips a
		// dialog that is already closed.
		if (dialog != null && dialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * 构建错误信息
	 *
	 * @param msgID  错误说明id
	 * @param errorCode 错误码
	 */
	protected String buildErrorMessage(int msgID, int errorCode) {
		StringBuffer builder = new StringBuffer();
		// Follows the same rule as showErrorToast but returns the text instead of showing it, and
		// has no empty-text check.
		if (errorCode != 0) {
			int resID = getErrorCodeResId(errorCode);
			if (resID != 0) {//能在string中匹配错误码，则直接获取string中描述
				builder.append(getString(resID));
			} else {
				//不能匹配，则追加后，用例错误码
				builder.append(getString(msgID)).append(" (").append(errorCode)
						.append(")");
			}
		} else {
			builder.append(getString(msgID));
		}
		return builder.toString();
	}

	/**
	 * 从错误码转为要显示的语句，res.string中
	 */
	protected int getErrorCodeResId(int errorCode) {
		// getIdentifier returns 0 when no string with that name exists, and callers treat 0 as "no
		// match".
		return getResources().getIdentifier("error_code_" + errorCode,
				"string", getPackageName());
	}

}
