/*
 * Registers an account from a phone number, password and code, posting on the IO dispatcher and
 * handing a BaseModel to the callback on the main thread.
 */
package com.qualetro.home.http

import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.BaseModel
import com.qualetro.home.util.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Register(val callback: Callback) {
    val tag: String = Register::class.java.simpleName

    interface Callback {
        fun registerCallback(baseModel: BaseModel)
    }

    fun execute(phone: String, password: String, code: String) {
        MainScope().launch {
            val map: MutableMap<String, Any> = mutableMapOf()
            // Both names are a fixed prefix plus the phone from index 7 on, so 13812345678 gives
            // the prefix plus 5678. A phone shorter than 7 characters makes substring throw before
            // any request is sent.
            map["REALNAME"] = "手机号" + phone.substring(7)
            map["USERNAME"] = "手机号" + phone.substring(7)
            map["MOBILE"] = phone
            map["PASSWORD"] = password
            map["CODE"] = code
            val res = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post("appcity/register.do", map)
            }
            var baseModel = BaseModel()
            // An empty reply becomes code 404 and an unparseable one 500, so the callback always
            // runs.
            if (res.isNotEmpty()) {
                LogUtil.e(tag, res)
                try {
                    baseModel = Gson().fromJson(res, BaseModel::class.java)
                } catch (e: Exception) {
                    baseModel.code = 500
                    LogUtil.e(tag, e.message)
                }
            } else {
                baseModel.code = 404
            }
            callback.registerCallback(baseModel)
        }
    }
}
