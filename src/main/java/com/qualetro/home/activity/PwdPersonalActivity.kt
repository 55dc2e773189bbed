/*
 * Lets the user set a door-opening password by typing it twice into a code-entry field. The first
 * complete entry is held in a local variable that the input listener captures; a matching second
 * entry is passed to SetOpenDoorPwd, whose result comes back through openDoorPwdCallback. On
 * success a centered dialog is shown for two seconds and then the screen closes; otherwise the
 * returned message is shown as an error toast.
 */
package com.qualetro.home.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.qualetro.home.R
import com.qualetro.home.base.Http
import com.qualetro.home.databinding.ActivityPasswordPersonalBinding
import com.qualetro.home.http.SetOpenDoorPwd
import com.qualetro.home.model.BaseModel
import com.qualetro.home.util.Utils
import com.qualetro.home.views.MyToast
import com.xuexiang.xui.widget.edittext.verify.PwdEditText
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import per.goweii.anylayer.AnyLayer

class PwdPersonalActivity : BaseActivity(), SetOpenDoorPwd.Callback {
    lateinit var binding: ActivityPasswordPersonalBinding
    val tag = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPasswordPersonalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusIcon(true)

        // set Toolbar
        binding.toolbar.setNavigationOnClickListener { finish() }

        // After a 200 ms wait, the inner PwdEditText with id et_input takes focus and the soft
        // keyboard is shown.
        MainScope().launch {
            delay(200)
            binding.pwd.findViewById<PwdEditText>(R.id.et_input).requestFocus()
            Utils.showKeyEvent(this@PwdPersonalActivity)
        }

        // First entry is stored, second entry must match it before the password is sent
        var pwd = ""
        binding.pwd.setOnInputListener(object : VerifyCodeEditText.OnInputListener {
            override fun onComplete(input: String) {
                // An empty string means no first entry is stored yet, so this input becomes the
                // one to confirm.
                if (pwd == "") {
                    pwd = input
                    binding.pwdTitle.setText(R.string.try_input_open_door_pwd)
                    binding.pwd.clearInputValue()
                } else {
                    if (pwd == input) {
                        // The result of this request arrives later in openDoorPwdCallback.
                        SetOpenDoorPwd(this@PwdPersonalActivity).execute(pwd)
                        binding.tip.visibility = View.GONE
                    } else {
                        // On a mismatch the stored first entry is kept, so only the confirmation
                        // has to be typed again.
                        binding.tip.visibility = View.VISIBLE
                        binding.pwd.clearInputValue()
                    }
                }
            }

            override fun onChange(input: String) {}

            override fun onClear() {}
        })

    }

    override fun openDoorPwdCallback(model: BaseModel) {
        // The keyboard is hidden whatever the outcome, and only a code equal to Http.HttpOk counts
        // as success.
        Utils.hideKeyEvent(this)
        if (model.code == Http.HttpOk) {
            val layer = AnyLayer.dialog()
                .contentView(R.layout.dialog_success)
                .gravity(Gravity.CENTER)
                .backgroundBlurPercent(0.01f)
                .backgroundColorRes(R.color.dialog_bg)
            // Dismissal and finish() wait 2000 ms after show(), so the success dialog stays
            // visible before the activity closes.
            MainScope().launch {
                layer.show()
                delay(2000)
                layer.dismiss()
                finish()
            }
        } else MyToast.showError(model.msg)
    }
}
