/*
 * Sets the do-not-disturb status for the user id taken from LoginModel's rid. execute posts that
 * id and a status flag on the IO dispatcher, parses the reply into a BaseModel and passes it to
 * the Callback on the main thread. An empty reply gives code 404 and a reply Gson cannot parse
 * gives code 500.
 */
package com.qualetro.home.http

import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.BaseModel
import com.qualetro.home.model.LoginModel
import com.qualetro.home.util.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetDoNotDisturb(val callback: Callback) {
    val tag: String = this::class.java.simpleName

    fun execute(status: Boolean) {
        MainScope().launch {
            val param = linkedMapOf<String, Any>(
                "USERID" to LoginModel.getInstance().rid,   /* 用户唯一表示 */
                "STATUS" to if (status) "F" else "T"
            )

            val res = withContext(Dispatchers.IO) { HttpClient.getInstance().post("appcity/addMyNoDisturbTime.do", param) }

            var model = BaseModel()

            if (res.isNotEmpty()) {
                LogUtil.e(tag, res)

                try {
                    model = Gson().fromJson(res, BaseModel::class.java)
                } catch (ex: Exception) {
                    model.code = 500
                    LogUtil.e(tag, ex.message)
                }
            } else {
                model.code = 404
            }

            callback.setDNDCallback(model)
        }
    }

    interface Callback {
        fun setDNDCallback(model: BaseModel)
    }
}
