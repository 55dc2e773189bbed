/*
 * Builds a centered layer from the dialog_ble layout with custom in and out animators, plus a
 * handler bound to the R.id.ble view. Each accepted tap on that view runs the BleBroadcast init on
 * an IO thread, then shows the success or failure icon and text in the layer's ic_state and state
 * views. The lastTime field carries the throttle across every dialog() call on the same BleDialog
 * instance.
 */
package com.qualetro.home.dialog

import android.animation.Animator
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.qualetro.home.R
import com.qualetro.home.util.BleBroadcast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import per.goweii.anylayer.a_2
import per.goweii.anylayer.d_2

class BleDialog {
    /**
     * Epoch milliseconds of the last tap that got through; it starts at 0, so the first tap always
     * passes the 3500 ms check.
     */
    var lastTime: Long = 0
    fun dialog(activity: Activity){

        a_2.b(activity)
            .r0(R.layout.dialog_ble)
            .x0(Gravity.CENTER) // 设置Layer在Container中的显示位置
            .o0(0.01f) // 只当Layer在CENTER、LEFT、TOP、RIGHT、BOTTOM时生效，用以控制初始显示位置的偏移
            .p0(R.color.dialog_bg) // 设置Container背景颜色
            .f(object : d_2.j_2 {
                override fun createInAnimator(target: View): Animator? {
                    return r8.a_2.h(target)
                }

                override fun createOutAnimator(target: View): Animator? {
                    return r8.a_2.j(target)
                }

            })
            .y({ layer: d_2, _ ->
                val currentTimeMillis = System.currentTimeMillis()
                // ignore repeated taps within 3.5 seconds
                if (currentTimeMillis - lastTime > 3500) {
                    // The time is stored before launching, so a tap made while a slow init is
                    // still running is also dropped. For example, a tap at 10000 is followed by
                    // one at 12000, a gap of 2000 that is ignored, and then by one at 13600, a gap
                    // of 3600 that is accepted.
                    lastTime = currentTimeMillis
                    // MainScope runs on the main dispatcher, so the view updates after withContext
                    // happen on the UI thread. This scope is not tied to the layer, which is why
                    // the attached check below is needed.
                    MainScope().launch {
                        val init = withContext(Dispatchers.IO) {
                            // A null instance from getInstance makes init null instead of calling
                            // it.
                            BleBroadcast.getInstance(activity)?.init(false, null)
                        }
                        // If either view is missing or is not of the expected type, the coroutine
                        // ends without any update.
                        val findViewById = layer.o(R.id.ic_state) as? ImageView ?: return@launch
                        val state = layer.o(R.id.state) as? TextView ?: return@launch
                        // Skip the update once the dialog is dismissed or the activity is going away.
                        if (activity.isFinishing || !findViewById.isAttachedToWindow) return@launch
                        // The strict comparison with true sends both false and null to the failure
                        // branch.
                        if (init == true) {
                            findViewById.setImageResource(R.mipmap.img_success)
                            state.text = "已呼梯！请稍候…"
                        } else {
                            findViewById.setImageResource(R.mipmap.img_fail)
                            state.text = "呼梯失败，请重试！"
                        }
                    }
                }
            }, R.id.ble)
            .A(R.id.esc)
            .S()
    }


}
