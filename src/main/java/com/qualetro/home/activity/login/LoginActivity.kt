/*
 * Runs a combined login and registration screen. Field listeners and click handlers check the
 * phone, password and code inputs, then send Login, Register or SMSCode requests, and the results
 * come back through the three callback methods this activity implements. The phone and password
 * fields keep the values read at the last login or register click, so registerCallback can log in
 * at once with the same details. A successful login goes through saveInitDate, which stores the
 * login data, opens MainActivity and finishes this screen. While the agreement box is unchecked,
 * each resume shows an agreement dialog, which is dismissed on pause.
 */
package com.qualetro.home.activity.login

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import com.qualetro.home.R
import com.qualetro.home.SaveKey
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.activity.MainActivity
import com.qualetro.home.activity.WebActivity
import com.qualetro.home.base.Http
import com.qualetro.home.databinding.ActivityLoginBinding
import com.qualetro.home.http.Login
import com.qualetro.home.http.Register
import com.qualetro.home.http.SMSCode
import com.qualetro.home.model.BaseModel
import com.qualetro.home.model.LoginModel
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.LoginUtils
import com.qualetro.home.util.SaveUtils
import com.qualetro.home.util.Utils
import com.qualetro.home.views.MyToast
import com.qualetro.home.views.dialog.MyDialog
import com.xuexiang.xui.utils.CountDownButtonHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import per.goweii.anylayer.Layer

class LoginActivity : BaseActivity(), SMSCode.Callback, Register.Callback,
    Login.Callback {
    val tag = this.javaClass.simpleName
    /**
     * Created on the first resume that finds the agreement unchecked, then reused on later
     * resumes.
     */
    var layer: Layer? = null
    /**
     * Written by the login and register click handlers and read again in registerCallback to log
     * in after registration.
     */
    private var phone = ""
    private var password = ""
    lateinit var binding: ActivityLoginBinding
    lateinit var mCountDownHelper: CountDownButtonHelper

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        SaveUtils.setBoolean(SaveKey.isGuide, true)   //不显示引导页面

        initView()
        viewClick()
        binding.loginRightIcon.setOnClickListener { }

        // Checks the phone only when the field loses focus, so the hint does not change while the
        // user is still typing.
        binding.phone.setOnFocusChangeListener { view: View, isFocus: Boolean ->
            if (!isFocus) {
                if (Utils.isPhone(binding.phone.text)) {
                    binding.tipErrorPhone.visibility = View.INVISIBLE
                } else {
                    binding.tipErrorPhone.visibility = View.VISIBLE
                }

            }
        }

        // Shows the hint when focus leaves an empty password field and hides it once the field has
        // text.
        binding.loginPassword.setOnFocusChangeListener { view: View, isFocus: Boolean ->
            if (!isFocus) {
                if (!binding.loginPassword.text.isNullOrEmpty()) {
                    binding.tipErrorLoginPassword.visibility = View.INVISIBLE
                } else {
                    binding.tipErrorLoginPassword.visibility = View.VISIBLE
                }
            }
        }

        // Checks run in this order: phone, password, network, then agreement. The first failure
        // stops the click. Unlike registration, the phone is only checked for being non-empty
        // here, not with Utils.isPhone.
        binding.login.setOnClickListener {
            Utils.hideKeyEvent(this)
            phone = binding.phone.text.toString()
            password = binding.loginPassword.text.toString()

            if (phone.isEmpty()) {
                binding.tipErrorPhone.visibility = View.VISIBLE
                MyToast.showError(R.string.access_isnull)
                return@setOnClickListener
            }

            if (password.isEmpty()) {
                MyToast.showError(R.string.password_isnull)
                return@setOnClickListener
            }

            if (!checkNetwork()) {
                MyToast.showError(R.string.no_net)
                return@setOnClickListener
            }

            if (!binding.agreement.isChecked) {
                MyToast.showError(R.string.read_ok_agreement)
                return@setOnClickListener
            }

            Login(this).execute(phone, password)
        }


    }

    fun initView() {
        // A countdown of 60 on the verify button; it is started by the ctvVerify handler and
        // cancelled in onDestroy.
        mCountDownHelper = CountDownButtonHelper(binding.ctvVerify, 60)

        binding.content.setShadowColor(resources.getColor(R.color.style_color))
        binding.content.setRadiusAndShadow(
            Utils.dp2px(10f),
            Utils.dp2px(4f), 0.7F
        )

        //填入保存的登录手机号
        binding.phone.setText(SaveUtils.getString(SaveKey.LoginPhone))

    }

    private fun viewClick() {
        binding.forgetPassword.setOnClickListener {
            start(ResetPwdActivity::class.java)
        }

        binding.userAgreement.setOnClickListener {
            WebActivity.start(this, 1)
        }

        binding.privacyStatement.setOnClickListener {
            WebActivity.start(this, 2)
        }

        // The two titles act as tabs: the tapped one is disabled and its group shown, while the
        // other group is set to GONE and its title enabled again.
        binding.loginTitle.setOnClickListener {
            binding.loginGroup.visibility = View.VISIBLE
            binding.registerGroup.visibility = View.GONE
            binding.loginTitle.isEnabled = false
            binding.registerTitle.isEnabled = true
        }

        binding.registerTitle.setOnClickListener {
            binding.registerGroup.visibility = View.VISIBLE
            binding.loginGroup.visibility = View.GONE
            binding.loginTitle.isEnabled = true
            binding.registerTitle.isEnabled = false
        }

        binding.ctvVerify.setOnClickListener {
            // This local phone hides the field of the same name, so asking for a code does not
            // change the phone that registerCallback later logs in with.
            val phone = binding.phone.text.toString()
            if (Utils.isPhone(phone)) {
                SMSCode(this).execute(phone)
                // The countdown starts as soon as the request is sent, before any SMScodeCallback
                // result arrives.
                mCountDownHelper.start()
            } else {
                binding.tipErrorPhone.visibility = View.VISIBLE
            }

        }

        binding.register.setOnClickListener {
            Utils.hideKeyEvent(this)

            phone = binding.phone.text.toString()
            password = binding.registerPassword.text.toString()
            val verify = binding.verify.text.toString()


            if (!Utils.isPhone(phone)) {
                binding.tipErrorPhone.visibility = View.VISIBLE
                return@setOnClickListener
            }

            // Accepts 6 to 12 characters inclusive; for example, a 5-character password shows the
            // hint and a 12-character one passes.
            if (password.isEmpty() || password.length < 6 || password.length > 12) {
                binding.tipErrorRegisterPassword.visibility = View.VISIBLE
                return@setOnClickListener
            }

            // Accepts codes of 4 to 7 characters; for example, a 3-digit code shows the verify
            // hint and stops the request.
            if (verify.isEmpty() || verify.length < 4 || verify.length > 7) {
                binding.tipErrorVerify.visibility = View.VISIBLE
                return@setOnClickListener
            }

            Register(this).execute(phone, password, verify)

        }

    }

    override fun onResume() {
        super.onResume()
        LogUtil.e(tag, "onResume")

        // Once agreement() has checked the box, later resumes skip the dialog.
        if (!binding.agreement.isChecked) {
            if (layer == null)
                layer = MyDialog.agreement(this)

            // Shows the dialog 300 ms after resume rather than at once.
            launch {
                delay(300)
                layer?.show()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // onResume shows the dialog again if the box is still unchecked when the screen returns.
        layer?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCountDownHelper.cancel()
    }


    /**
     * Checking the box lets the login click pass its agreement check and keeps onResume from
     * showing the dialog again.
     */
    fun agreement() {
        binding.agreement.isChecked = true
    }

    private fun checkNetwork(): Boolean {
        val mgr = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = mgr.activeNetworkInfo
        // Returns false when there is no active network, as well as when the active one is not
        // connected.
        return info != null && info.isConnected
    }

    private fun saveInitDate(model: LoginModel) {
        // Only code 101 saves the data and moves to MainActivity; any other code shows the model's
        // message, even after loginCallback's own code check has passed.
        if (model.code == 101) {
            LoginUtils().saveLoginData(model, this)
            start(MainActivity::class.java)
            finish()
        } else {
            MyToast.showError(model.msg)
        }

    }


    override fun SMScodeCallback(model: BaseModel) {
        if (model.code == Http.HttpOk) {
            MyToast.showSuccess(model.msg)
        } else MyToast.showError(model.msg)
    }

    override fun registerCallback(model: BaseModel) {
        // On success it logs in right away with the phone and password stored by the register
        // click, so the user does not have to type them again.
        if (model.code == Http.HttpOk) {
            MyToast.showSuccess(model.msg)
            Login(this).execute(phone, password)
        } else MyToast.showError(model.msg)
    }

    override fun loginCallback(model: LoginModel) {
        if (model.code == Http.HttpOk) {
            saveInitDate(model)
        } else MyToast.showError(model.msg)
    }


}
