/*
 * Runs a two-step password reset: the user first requests an SMS code for a phone number, then
 * submits that code with a new password. The verify button posts the phone number, sets index and
 * starts a 60-second TimeCount that disables the button and shows the seconds left. Submit checks
 * connectivity, password length and that a code was requested. It then posts the code for checking
 * and, only if that reply carries code 101, posts the reset and closes the screen. Network calls
 * run inside withContext(Dispatchers.IO), while toasts and view changes run in the launching
 * coroutine.
 */
package com.qualetro.home.activity.login

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.qualetro.home.R
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.util.HttpClient
import com.qualetro.home.databinding.ActivityResetpwdBinding
import com.qualetro.home.model.BaseModel
import com.qualetro.home.util.LogUtil
import com.qualetro.home.views.MyToast
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Description:重置密码
 */
class ResetPwdActivity : BaseActivity() {
    lateinit var binding: ActivityResetpwdBinding
    /**
     * Kept so onDestroy can cancel a countdown that is still running. Each code request replaces
     * it.
     */
    private var time: TimeCount? = null
    /**
     * Stays 0 until a code has been requested, and submit refuses while it is 0. No code sets it
     * back to 0.
     */
    var index = 0
    var userPhone: String? = null
    var pwd1: String? = null
    var smsCode: String? = null
    val tag = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetpwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        initView()
    }

    private fun initView() {
        // The trim drops leading and trailing characters at or below a space.
        binding.ctvVerify.setOnClickListener { view: View ->
            userPhone = binding.phone.text.toString().trim { it <= ' ' }
            // An empty phone number shows an error, and no request or countdown starts.
            if (!TextUtils.isEmpty(userPhone)) {
                launch {
                    val map = LinkedHashMap<String, Any>()
                    map["MOBILE"] = userPhone!!
                    val res = withContext(Dispatchers.IO) {
                        HttpClient.getInstance().post("appcity/getMessageCode.do", map)
                    }
                    // An empty reply is skipped without a message, and a reply that cannot be
                    // parsed is only logged.
                    if (res.isNotEmpty()) {
                        LogUtil.e(tag, res)
                        try {
                            val model = Gson().fromJson(res, BaseModel::class.java)
                            if (model.code == 101)
                                MyToast.showSuccess(model.msg)
                            else
                                MyToast.showError(model.msg)
                        } catch (e: Exception) {
                            LogUtil.e(tag, e.message)
                        }
                    }

                }
                // These lines run right after launch, without waiting for the reply, so the button
                // is locked for 60 s even if the request fails.
                index = 1
                time = TimeCount(60000, 1000)
                time!!.start()
                view.isClickable = false
            } else {
                MyToast.showError(R.string.phone_isnull)
            }
        }
        binding.submit.setOnClickListener {
            // Unlike the verify handler, this reads the phone number without trimming it.
            userPhone = binding.phone.text.toString()
            pwd1 = binding.loginEditText2.text.toString()
            //验证网络
            if (!checkNetwork()) {
                MyToast.showError(R.string.no_net)
                return@setOnClickListener
            }
            //验证密码
            if (pwd1!!.length < 6 || pwd1!!.length > 12) {
                MyToast.showError(R.string.password_length)
                return@setOnClickListener
            }
            smsCode = binding.etVerificationCode.text.toString()
            if (index == 0) {
                MyToast.showError(R.string.please_get_smscode)
                return@setOnClickListener
            }
            if (!TextUtils.isEmpty(smsCode)) {
                launch {
                    val map = LinkedHashMap<String, Any>()
                    map["MOBILE"] = userPhone!!
                    map["CODE"] = smsCode!!
                    val res = withContext(Dispatchers.IO) {
                        HttpClient.getInstance().post("appcity/checkMessageCode.do", map)
                    }
                    if (res.isNotEmpty()) {
                        LogUtil.e(tag, res)

                        try {
                            val model = Gson().fromJson(res, BaseModel::class.java)
                            // Only code 101 counts as a valid code. Any other code shows the
                            // server message and stops before the reset request.
                            if (model.code == 101) {
                                MyToast.showSuccess(model.msg)
                            } else {
                                MyToast.showError(model.msg)
                                return@launch
                            }
                            // The empty-phone and empty-password checks run only after the code
                            // check has succeeded on the server.
                            if (userPhone!!.isEmpty()) {
                                MyToast.showError(R.string.phone_isnull)
                                return@launch
                            }
                            if (pwd1!!.isEmpty()) {
                                MyToast.showError(R.string.password_isnull)
                                return@launch
                            }

                            val map2 = LinkedHashMap<String, Any>()
                            map2["MOBILE"] = userPhone!!
                            map2["NEWPASSWORD"] = pwd1!!
                            map2["TYPE"] = "A"


                            // Nested in the same coroutine, so the reset is sent only after the
                            // code check returns success.
                            val res2 = withContext(Dispatchers.IO) {
                                HttpClient.getInstance().post("appcity/resetPassword.do", map2)
                            }
                            if (res2.isNotEmpty()) {
                                LogUtil.e(tag, res2)

                                try {
                                    val bm = Gson().fromJson(res2, BaseModel::class.java)
                                    if (bm.code == 101) {
                                        MyToast.showSuccess(bm.msg)
                                        // Waits 500 ms after the success toast before finish
                                        // closes the screen. On failure the screen stays open.
                                        delay(500)
                                        finish()
                                    } else {
                                        MyToast.showError(bm.msg)
                                    }
                                } catch (e: Exception) {
                                    LogUtil.e(tag, e.message)
                                }
                            }


                        } catch (e: Exception) {
                            LogUtil.e(tag, e.message)
                        }
                    }

                }
            } else {
                MyToast.showError(R.string.smscode_isnull)
            }
        }

    }

    override fun onDestroy() {
        // Cancelling stops onTick and onFinish from updating binding after the activity is
        // destroyed.
        time?.cancel()
        super.onDestroy()
    }

    /**
     * Returns true only when an active network exists and reports that it is connected.
     */
    private fun checkNetwork(): Boolean {
        //验证网络
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netinfo = cm.activeNetworkInfo
        return netinfo != null && netinfo.isConnected
    }

    /**
     * 定时器内部类  TimeCount
     */
    inner class TimeCount// 参数依次为总时长,和计时的时间间隔
        (millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        // 计时完毕时触发
        override fun onFinish() {
            // When the countdown ends, the button becomes clickable again so a new code can be
            // requested.
            binding.ctvVerify.isClickable = true
            binding.ctvVerify.text = "重新获取"
        }

        // 计时过程显示
        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the fraction. For example, 45300 ms left shows as 45 followed
            // by the seconds suffix.
            binding.ctvVerify.text = (millisUntilFinished / 1000).toString() + " 秒"
        }
    }


}
