/*
 * Wraps a platform Dialog that shows the given layout as soon as it is built and ignores taps
 * outside it.
 */
package com.qualetro.home.views

import android.app.Dialog
import android.content.Context

class CustomizationBaseDialog(context: Context?, theme: Int, private val res: Int) :
    Dialog(context!!, theme) {
    init {

        setContentView(res)
        setCanceledOnTouchOutside(false)
    }
}
