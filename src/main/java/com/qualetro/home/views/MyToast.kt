package com.qualetro.home.views

import android.widget.Toast
import androidx.annotation.StringRes
import com.qualetro.home.MyApp

/**
 * Short toasts for a failure, a warning and a success, from a text or a string resource.
 */
object MyToast {

    @JvmStatic
    fun showError(msg: String?) = show(msg)

    @JvmStatic
    fun showError(@StringRes resId: Int) = show(MyApp.context.getString(resId))

    @JvmStatic
    fun showWarn(msg: String?) = show(msg)

    @JvmStatic
    fun showWarn(@StringRes resId: Int) = show(MyApp.context.getString(resId))

    @JvmStatic
    fun showSuccess(msg: String?) = show(msg)

    @JvmStatic
    fun showSuccess(@StringRes resId: Int) = show(MyApp.context.getString(resId))

    private fun show(msg: String?) {
        Toast.makeText(MyApp.context, msg, Toast.LENGTH_SHORT).show()
    }
}
