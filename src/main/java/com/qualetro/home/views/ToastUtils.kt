package com.qualetro.home.views

import com.blankj.utilcode.util.ToastUtils as AppToast

/**
 * Context-free toasts for the property screens: a failed request and a plain message show
 * briefly, a long message longer.
 */
object ToastUtils {
    @JvmStatic
    fun showFailureMsg(msg: String?) {
        AppToast.showShort(msg)
    }

    @JvmStatic
    fun showMessage(msg: String?) {
        AppToast.showShort(msg)
    }

    @JvmStatic
    fun showMessageLong(msg: String?) {
        AppToast.showLong(msg)
    }
}
