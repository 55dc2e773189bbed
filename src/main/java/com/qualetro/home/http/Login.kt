/*
 * Sends a phone number and password with fixed platform and API-version fields, then hands a
 * LoginModel to the callback. The post runs on the IO dispatcher and the reply is parsed on the
 * main thread. An empty reply gives code 404 and a failed parse gives code 500.
 */
package com.qualetro.home.http

import com.qualetro.home.SaveKey
import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.LoginModel
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.SaveUtils
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Login(internal val callback: Callback) {
    val tag: String = javaClass.simpleName

    fun execute(phone: String, password: String) {
        MainScope().launch {
            val map = mutableMapOf<String, Any>()
            map["MOBILE"] = phone
            map["PASSWORD"] = password
            map["PLATFORM"] = "0"
            map["apiVersion"] = "1"
            val res = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post("appcity/login.do", map)
            }
            var data = LoginModel()
            if (res.isNotEmpty()) {
                try {
                    data = Gson().fromJson(res, LoginModel::class.java)
                    // The raw reply is saved under SaveKey.LoginData only after parsing succeeds,
                    // and reInit runs after that save. If either call throws, code 500 is set on
                    // the model that was already parsed.
                    SaveUtils.setString(SaveKey.LoginData, res)
                    LoginModel.reInit()
                } catch (e: Exception) {
                    data.code = 500
                    LogUtil.e(tag, e.message)
                }
            } else {
                data.code = 404
            }
            callback.loginCallback(data)
        }
    }

    interface Callback {
        fun loginCallback(model: LoginModel)
    }
}
