/*
 * Posts the logged-in user's id to the delMyself endpoint under Http.AJBaseUrl() and passes a
 * BaseModel to the callback. The reply is handled on the main thread: an empty reply shows an
 * error toast and gives code 404, and a reply Gson cannot parse gives code 500. Either way the
 * model carries a message.
 */
package com.qualetro.home.http

import android.text.TextUtils
import com.qualetro.home.base.Http
import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.BaseModel
import com.qualetro.home.model.LoginModel
import com.qualetro.home.util.LogUtil
import com.qualetro.home.views.MyToast
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogOut(private val callback: Callback) {
    val tag: String = javaClass.simpleName

    fun execute() {
        val map = mutableMapOf<String, Any>().apply {
            // The id is read when execute is called, before the coroutine starts, so later changes
            // to LoginModel do not affect this request.
            put("USERID", LoginModel.getInstance().rid)
        }
        MainScope().launch {
            val res = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post(Http.AJBaseUrl() + "appcity/delMyself", map)
            }
            var model: BaseModel = BaseModel()
            // TextUtils.isEmpty treats a null reply as empty as well.
            if (TextUtils.isEmpty(res)) {
                MyToast.showError("连接服务器失败！")
                model.code = 404
                model.msg = "连接服务器失败！"
            } else {
                LogUtil.e(tag, res)
                try {
                    model = Gson().fromJson(res, BaseModel::class.java)
                } catch (e: Exception) {
                    LogUtil.e(tag, e.message)
                    model.code = 500
                    model.msg = "数据解析失败！"
                }
            }
            callback.logoutRes(model)
        }
    }

    interface Callback {
        fun logoutRes(model: BaseModel?)
    }
}
