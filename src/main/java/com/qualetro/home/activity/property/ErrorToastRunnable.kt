/*
 * Wraps a caught IOException in a Runnable that shows its message as an error toast.
 */
package com.qualetro.home.activity.property

import com.qualetro.home.views.MyToast
import java.io.IOException

internal class ErrorToastRunnable(private val e: IOException) : Runnable {
    override fun run() {
        MyToast.showError(e.message)
    }
}
