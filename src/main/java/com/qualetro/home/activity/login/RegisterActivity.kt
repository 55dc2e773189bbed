/*
 * Registers a new account in two steps that share the activity's fields. The verify button sends
 * the trimmed phone number to request an SMS code and starts a 60-second countdown on that button.
 * The submit button checks the form and then posts the registration fields. Both requests run on
 * the IO dispatcher inside coroutines started with launch, and their JSON replies are parsed into
 * BaseModel, where code 101 means success. Submitting needs an earlier code request that
 * succeeded, which sets verifyState to 1, and onDestroy cancels the countdown.
 */
package com.qualetro.home.activity.login

import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.Toast
import com.qualetro.home.R
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.base.Http
import com.qualetro.home.databinding.ActivityRegisterBinding
import com.qualetro.home.model.BaseModel
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.HttpClient
import com.qualetro.home.util.DataPaser
import com.qualetro.home.views.MyToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 注册界面
 */
class RegisterActivity : BaseActivity() {

    //手机号
    private var phone: String = ""

    //用户名
    private var username: String? = null

    /**
     * Real name read from the form on submit and sent as REALNAME.
     */
    private var realName: String? = null

    //密码
    private var password: String? = null

    //确认密码
    private var confirmPassword: String? = null

    //验证码
    private var code: String? = null

    // 记录验证码状态 0 未获取  1 已获取
    var verifyState = 0

    //验证码倒计时
    private var timer: CodeTimer? = null

    // ViewBinding 引用
    lateinit var binding: ActivityRegisterBinding

    val TAG = RegisterActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化 ViewBinding
        binding = ActivityRegisterBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)


        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // 获取验证码按钮
        binding.ctvVerify.setOnClickListener {
            // The predicate trims spaces and control characters from both ends. The number is kept
            // in a field so that registration sends the number that requested the code.
            phone = binding.regisPutphone.text.toString().trim { it <= ' ' }
            if (phone.isNotEmpty()) {
                // Clicks stay off while the request runs. They come back in the empty-reply branch
                // or when CodeTimer finishes.
                binding.ctvVerify.isClickable = false
                launch {
                    val map = LinkedHashMap<String, Any>()
                    map["MOBILE"] = phone
                    val bean = withContext(Dispatchers.IO) {
                        HttpClient.getInstance().post(Http.getSmsCode, map)
                    }
                    LogUtil.e(TAG, bean)
                    // An empty reply starts no countdown, so the button can be pressed again at
                    // once.
                    if (bean.isNotEmpty()) {
                        val jsonObject = DataPaser.json2Bean(bean, BaseModel::class.java)
                        if (jsonObject.code == 101) {
                            MyToast.showSuccess(jsonObject.msg)
                            // This is the only place verifyState is set, and nothing sets it back
                            // to 0.
                            verifyState = 1
                        } else {
                            MyToast.showError(jsonObject.msg)
                        }
                        // The countdown starts for any non-empty reply, success or error: 60000 ms
                        // with a tick every 1000 ms.
                        timer = CodeTimer(60000, 1000)
                        timer!!.start()
                    } else {
                        binding.ctvVerify.isClickable = true
                    }
                }
            } else {
                MyToast.showWarn(R.string.input_phone)
            }
        }

        // 提交按钮
        binding.regisNext.setOnClickListener {
            username = binding.nickName.text.toString()
            realName = binding.realname.text.toString()
            password = binding.loginEditText2.text.toString()
            confirmPassword = binding.loginEditText3.text.toString()

            // Checks run in this order: network, password length, code requested, code entered,
            // then the remaining checks in submitForm.
            if (!isNetworkAvailable()) {
                MyToast.showError(R.string.network_error)
                return@setOnClickListener
            }

            // The bounds are inclusive, so 5 characters are rejected and 12 are accepted.
            if (password!!.length < 6 || password!!.length > 12) {
                Toast.makeText(this, "密码长度应为6-12位", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            code = binding.etVerificationCode.text.toString()
            // This blocks submission until a code request has returned code 101.
            if (verifyState == 0) {
                MyToast.showWarn(R.string.get_verify_code_first)
                return@setOnClickListener
            }
            if (!TextUtils.isEmpty(code)) {
                submitForm()
            } else {
                MyToast.showWarn(R.string.input_verify_code)
            }
        }
    }

    /**
     * It is declared inner so the callbacks can reach the activity's binding.
     */
    inner class CodeTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            binding.ctvVerify.isClickable = true
            binding.ctvVerify.text = "重新获取"
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 59500 ms remaining shows as "59秒".
            binding.ctvVerify.text = "${millisUntilFinished / 1000}秒"
        }
    }

    private fun submitForm() {
        // phone is reassigned on every press of the verify button, so it can be empty again after
        // a code request that succeeded.
        if (phone.isEmpty()) {
            MyToast.showWarn(R.string.input_phone)
            return
        }
        if (username!!.isEmpty()) {
            MyToast.showWarn(R.string.input_username)
            return
        }

        if (realName!!.isEmpty()) {
            MyToast.showWarn(R.string.input_realname)
            return
        }
        if (password!!.isEmpty()) {
            MyToast.showWarn(R.string.input_password)
            return
        }
        // Kotlin's != compares string contents, not references.
        if (password != confirmPassword) {
            MyToast.showWarn(R.string.input_password2)
            return
        }

        // The !! operators hold because the click handler assigned every field from the text views
        // before calling this method.
        launch {
            val map = LinkedHashMap<String, Any>()
            map["USERNAME"] = username!!
            map["PASSWORD"] = password!!
            map["MOBILE"] = phone
            map["CODE"] = code!!
            map["REALNAME"] = realName!!
            val bean = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post(Http.Register, map)
            }
            LogUtil.e(TAG, bean)
            // An empty reply is ignored, so the screen stays open with no message.
            if (bean.isNotEmpty()) {
                val jsonObject = DataPaser.json2Bean(bean, BaseModel::class.java)
                if (jsonObject.code == 101) {
                    MyToast.showSuccess(jsonObject.msg)
                    // Registration succeeded, so the activity closes and returns to the previous
                    // screen.
                    finish()
                } else {
                    MyToast.showError(jsonObject.msg)
                }
            }
        }
    }


    // 检查网络是否可用
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when there is no active network, which counts as unavailable.
        return networkInfo != null && networkInfo.isConnected
    }

    override fun onDestroy() {
        // Cancelling stops onTick and onFinish from writing to the views after the activity is
        // destroyed.
        timer?.cancel()
        super.onDestroy()
    }
}
