/*
 * Shows a debug dialog for editing the server host, which SaveUtils stores as a string under
 * HostSaveKey. bindData fills the field with the saved value, or a default host when that value is
 * empty, and two shortcut labels overwrite the field with a test host or that same default.
 * Confirm saves whatever the field holds and closes the dialog; esc closes it without saving.
 */
package com.qualetro.home.views.dialog

import android.app.Activity
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.qualetro.home.R
import com.qualetro.home.util.SaveUtils
import com.blankj.utilcode.util.ToastUtils
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import per.goweii.anylayer.utils.AnimatorHelper
import android.animation.Animator

class DebugDialog {

    fun dialog(activity: Activity) {
        AnyLayer.dialog(activity)
            .contentView(R.layout.dialog_debug)
            .gravity(Gravity.CENTER)
            .backgroundBlurPercent(0.01f)// 高斯模糊
            .backgroundColorRes(R.color.dialog_bg)
            .animator(object : Layer.AnimatorCreator {

                override fun createInAnimator(target: View): Animator {
                    return AnimatorHelper.createBottomInAnim(target)
                }

                override fun createOutAnimator(target: View): Animator {
                    return AnimatorHelper.createBottomOutAnim(target)
                }

            })
            .onClick(
                { layer, _ ->
                    val editText = layer.getView<EditText>(R.id.hostInput)
                    val data = editText.text
                    // The text is stored exactly as typed with no checks, so confirming an empty
                    // field saves an empty string, and the next opening shows the default host
                    // again.
                    SaveUtils.setString("HostSaveKey", data.toString())
                    layer.dismiss()
                },
                R.id.confirm_button
            )
            .onClickToDismiss(R.id.esc)
            .bindData {
                val editText = it.getView<EditText>(R.id.hostInput)
                val host = SaveUtils.getString("HostSaveKey")
                // An empty saved string fills in the same host that the release shortcut sets.
                if(host.isEmpty()) {
                    editText.setText(Editable.Factory.getInstance().newEditable("http://app.example/"))
                } else {
                    editText.setText(Editable.Factory.getInstance().newEditable(host))
                }
                val debug = it.getView<TextView>(R.id.debugCopy)
                val release = it.getView<TextView>(R.id.releaseCopy)
                // The shortcuts only change the field; nothing is saved until confirm is pressed.
                debug.setOnClickListener{
                    ToastUtils.showShort("已选择 -> http://203.0.113.10:9091/")
                    editText.setText(Editable.Factory.getInstance().newEditable("http://apptest.example/"))
                }
                release.setOnClickListener {
                    editText.setText(Editable.Factory.getInstance().newEditable("http://app.example/"))
                    ToastUtils.showShort("已选择 -> http://203.0.113.20:9393/")
                }
            }
            .show()
    }
}
