/*
 * Sends an invitation for another person to the current unit. The screen shows the saved current
 * room name and validates the entered phone and real name. It then posts them with the community,
 * user and unit ids taken from the login singletons. The network call runs inside a launched
 * coroutine and is moved to Dispatchers.IO. The JSON reply is parsed as BaseModel: code 101 is
 * shown as success with the server message, and any other code as an error.
 */
package com.qualetro.home.activity

import android.os.Bundle
import com.qualetro.home.R
import com.qualetro.home.SaveKey
import com.qualetro.home.util.HttpClient
import com.qualetro.home.databinding.ActivityInvitationBinding
import com.qualetro.home.model.BaseModel
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.model.LoginModel
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.SaveUtils
import com.qualetro.home.util.Utils
import com.qualetro.home.views.MyToast
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InvitationActivity : BaseActivity() {
    val tag = this::class.java.simpleName
    lateinit var binding: ActivityInvitationBinding
    /**
     * Refreshed from the input fields on each click before validation, and read again when the
     * request map is built.
     */
    var phone = ""
    var name = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInvitationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.address.text = SaveUtils.getString(SaveKey.NowRoomName)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.invitation.setOnClickListener {
            phone = binding.phone.text.toString()
            name = binding.name.text.toString()
            // Checks stop at the first failure, in this order: empty phone, then a phone rejected
            // by Utils.isPhone, then an empty name. Each shows its own message and returns without
            // sending anything.
            if (phone.isEmpty()) {
                MyToast.showError(R.string.please_input_phone)
                return@setOnClickListener
            } else if (!Utils.isPhone(phone)) {
                MyToast.showError(R.string.please_correct_phone)
                return@setOnClickListener
            } else if (name.isEmpty()) {
                MyToast.showError(R.string.please_input_relname)
                return@setOnClickListener
            }
            launch {
                val map = mutableMapOf<String, Any>()
                // The upper-case keys are the form fields posted to appcity/inviteUser; the ids
                // are read from the LoginHouseModel and LoginModel singletons at send time.
                map["COMMUNITYID"] = LoginHouseModel.getInstance().getCOMMUNITYID()
                map["USERID"] = LoginModel.getInstance().rid
                map["UNITID"] = LoginHouseModel.getInstance().getUNITID()
                map["TARGETMOBILE"] = phone
                map["REALNAME"] = name
                val res = withContext(Dispatchers.IO) {
                    HttpClient.getInstance().post(
                        "appcity/inviteUser",
                        map
                    )
                }
                LogUtil.e(tag, res)
                // An empty string counts as no server answer and gives the connection warning. A
                // non-empty body that Gson cannot parse lands in the catch, which shows the
                // data-error warning and logs the message.
                if (res.isNotEmpty()) {
                    try {
                        val model = Gson().fromJson(
                            res,
                            BaseModel::class.java
                        )
                        if (model.code == 101) {
                            MyToast.showSuccess(model.msg)
                        } else {
                            MyToast.showError(model.msg)
                        }
                    } catch (e: Exception) {
                        MyToast.showWarn(R.string.data_error)
                        LogUtil.e(tag, e.message)
                    }
                } else {
                    MyToast.showWarn(R.string.line_server_fail)
                }
            }
        }
    }

}
