package com.qualetro.home.views

import com.blankj.utilcode.util.ToastUtils as AppToast

/**
 * Context-free toasts for the property screens: a failed request shows its message briefly.
 */
object ToastUtils {
    @JvmStatic
    fun showFailureMsg(msg: String?) {
        AppToast.showShort(msg)
    }
}
