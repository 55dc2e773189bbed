/*
 * Shows the signed-in user's QR code. onCreate greets the user by the last four digits of the
 * stored mobile number and starts a Qrcode request, and the refresh button starts another. Each
 * request reports back through qrcodeRes. That method either draws the code with Utils.qrCode or
 * shows an error and closes the screen when no usable code came back.
 */
package com.qualetro.home.activity

import android.os.Bundle
import com.qualetro.home.base.Http
import com.qualetro.home.databinding.ActivityQrBinding
import com.qualetro.home.http.Qrcode
import com.qualetro.home.model.LoginModel
import com.qualetro.home.model.QrModel
import com.qualetro.home.util.Utils
import com.qualetro.home.views.MyToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyQrActivity : BaseActivity(), Qrcode.Callback {
    val tag = javaClass.simpleName
    lateinit var binding: ActivityQrBinding
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        val mobile = LoginModel.getInstance().map.mobile
        // substring keeps the last four characters, so "13800001234" gives "1234"; a mobile value
        // shorter than four characters makes substring throw.
        binding.message01.text = "（尾号" + mobile.substring(mobile.length - 4) + "）业主您好"
        Qrcode(this).execute("", "", "")
        // Each tap builds a new Qrcode with this activity as its callback, so every response
        // arrives in qrcodeRes.
        binding.refresh.setOnClickListener { Qrcode(this).execute("", "", "") }
    }

    override fun qrcodeRes(model: QrModel) {
        // Responses whose code is not Http.HttpOk are ignored, and the previous image stays.
        if (model.code == Http.HttpOk) {
            // A missing code counts as length 0, so a null data object or a code of, for example,
            // 12 characters both count as having no house.
            if (model.data == null || (model.data?.qrcode?.length ?: 0) < 20) {
                MyToast.showError("您还未添加房屋，即将返回")
                // The one-second delay lets the toast show before finish, and the return below
                // skips drawing an empty code.
                launch {
                    delay(1000)
                    finish()
                }
                return
            }
            binding.myQrImg.setImageBitmap(Utils.qrCode(model.data?.qrcode))
        }
    }
}
