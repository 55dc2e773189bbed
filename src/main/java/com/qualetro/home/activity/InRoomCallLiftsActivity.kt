/*
 * Lets a user in a room call a lift upward or downward. Each button shows a loading dialog, then
 * executes an InRoomCallLifts request with a callback and a direction number: 2 for up, 1 for
 * down. The callback maps the returned BaseModel.code to feedback. Only code 101 changes the lift
 * image, the status text and the pressed button's image. Every other code shows an error toast.
 * The dialog is dismissed after the when in the callback.
 */
package com.qualetro.home.activity

import android.os.Bundle
import com.qualetro.home.R
import com.qualetro.home.databinding.ActivityInRoomCallLiftsBinding
import com.qualetro.home.http.InRoomCallLifts
import com.qualetro.home.model.BaseModel
import com.qualetro.home.util.Util
import com.qualetro.home.views.MyToast

class InRoomCallLiftsActivity : BaseActivity() {
    val tag = this::class.java.simpleName
    lateinit var binding: ActivityInRoomCallLiftsBinding
    /**
     * The binding must be inflated and set as content before initView runs, because initView reads
     * its views; the toolbar's navigation icon closes the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInRoomCallLiftsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusIcon(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
        initView()
    }

    private fun initView() {
        // Up request is sent with direction 2
        binding.up.setOnClickListener {
            Util.showLoadDialog(this@InRoomCallLiftsActivity, "呼梯中")
            InRoomCallLifts(object : InRoomCallLifts.Callback {
                override fun callback(model: BaseModel) {
                    // Codes 201 and 209 each show their own fixed error text; any other code
                    // besides 101 falls back to the server-supplied msg, so a new code needs no
                    // change here to be reported.
                    when (model.code) {
                        101 -> {
                            binding.lifts.setImageResource(R.mipmap.img_lifts_success)
                            binding.state.text = resources.getText(R.string.call_lifts_success)
                            binding.up.setImageResource(R.mipmap.img_up_success)
                            MyToast.showSuccess("呼梯成功，请等待")
                        }

                        201 -> {
                            MyToast.showError("呼梯失败，请等待")
                        }

                        209 -> {
                            MyToast.showError("迫降失败，请等待")
                        }

                        else -> {
                            MyToast.showError(model.msg)
                        }
                    }
                    // Placed after the when so the dialog closes whatever code came back; this
                    // callback is the only place the up request's dialog is dismissed.
                    Util.dismissLoadDialog()
                }
            }).execute(2)
        }
        // Down request is sent with direction 1
        binding.down.setOnClickListener {
            Util.showLoadDialog(this@InRoomCallLiftsActivity, "呼梯中")
            // Mirrors the up handler; only the button whose image changes on 101 and the executed
            // direction differ, so edits to one branch usually belong in both.
            InRoomCallLifts(object : InRoomCallLifts.Callback {
                override fun callback(model: BaseModel) {
                    when (model.code) {
                        101 -> {
                            binding.lifts.setImageResource(R.mipmap.img_lifts_success)
                            binding.state.text = resources.getText(R.string.call_lifts_success)
                            binding.down.setImageResource(R.mipmap.img_up_success)
                            MyToast.showSuccess("呼梯成功，请等待")
                        }

                        201 -> {
                            MyToast.showError("呼梯失败，请等待")
                        }

                        209 -> {
                            MyToast.showError("迫降失败，请等待")
                        }

                        else -> {
                            MyToast.showError(model.msg)
                        }
                    }
                    Util.dismissLoadDialog()
                }
            }).execute(1)
        }
    }

}
