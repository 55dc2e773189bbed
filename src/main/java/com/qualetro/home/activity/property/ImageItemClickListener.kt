/*
 * Listener for the repair image grid whose handler is empty, so taps do nothing.
 */
package com.qualetro.home.activity.property

import android.view.View
import android.widget.AdapterView

internal object ImageItemClickListener : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }
}
