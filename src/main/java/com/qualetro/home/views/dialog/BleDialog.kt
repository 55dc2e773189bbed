/*
 * Shows a dialog whose ble button runs BleBroadcast initialization on a background thread and then
 * shows success or failure in the dialog's icon and text, while esc closes it. lastTime throttles
 * presses, so taps that come within 3.5 seconds of the last accepted one start nothing.
 */
package com.qualetro.home.views.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.qualetro.home.R
import com.qualetro.home.util.BleBroadcast
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import per.goweii.anylayer.utils.AnimatorHelper
import android.animation.Animator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BleDialog {

    /**
     * Time in milliseconds of the last accepted ble press, shared by every dialog opened from this
     * instance; because it starts at 0, the first press always gets through.
     */
    var lastTime: Long = 0

    fun dialog(activity: Activity) {
        AnyLayer.dialog(activity)
            .contentView(R.layout.dialog_ble)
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
            .onClick({ layer, _ ->
                val current = System.currentTimeMillis()
                // Example: if a press is accepted at 10000 ms, one at 12000 is ignored (difference
                // 2000), while one at 14000 passes (difference 4000) and becomes the new lastTime.
                if (current - lastTime > 3500L) {
                    lastTime = current
                    MainScope().launch {
                        val state = withContext(Dispatchers.IO) {
                           // If getInstance returns null, state is null, and the check below
                           // treats that like false and shows failure.
                           return@withContext BleBroadcast.getInstance(activity)?.init(false, null)
                        }
                        val ic = layer.getView<ImageView>(R.id.ic_state)
                        val tv = layer.getView<TextView>(R.id.state)
                        // Skip the update once the dialog is dismissed or the activity is going away.
                        if (activity.isFinishing || !ic.isAttachedToWindow) return@launch
                        if (state != null && state) {
                            ic.setImageResource(R.mipmap.img_success)
                            tv.text = "已呼梯！请稍候…"
                        } else {
                            ic.setImageResource(R.mipmap.img_fail)
                            tv.text = "呼梯失败，请重试！"
                        }
                    }
                }
            }, R.id.ble)
            .onClickToDismiss(R.id.esc)
            .show()
    }
}
