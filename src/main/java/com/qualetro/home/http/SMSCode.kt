/*
 * Asks the server to send a verification code to a phone number and reports the result to the
 * callback as a BaseModel on the main thread.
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

class SMSCode(val callback: Callback) {

    val tag: String = SMSCode::class.java.simpleName

    interface Callback {
        fun SMScodeCallback(baseModel: BaseModel)
    }

    fun execute(phone: String) {
        MainScope().launch {
            val map: MutableMap<String, Any> = mutableMapOf()
            map["MOBILE"] = phone
            // The post runs on the IO dispatcher, and the coroutine resumes on the main thread
            // with its reply.
            val res = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post("appcity/getMessageCode.do", map)
            }
            var baseModel = BaseModel()
            // An empty reply skips parsing and becomes code 404, and a reply Gson rejects becomes
            // 500, so the callback is reached in every case.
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
            callback.SMScodeCallback(baseModel)
        }
    }
}
