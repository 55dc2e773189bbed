package com.qualetro.home.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.qualetro.home.R

/**
 * The loading dialog shown while a request runs (Util.showLoadDialog); msg replaces the default text.
 */
class NetworkRequestDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private var msg: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_network_request)
        if (!msg.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_msg).text = msg
        }
    }

    fun setMsg(msg: String?) {
        this.msg = msg
    }
}
