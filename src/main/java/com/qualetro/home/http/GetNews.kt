/*
 * Fetches the logged-in user's messages by posting the user's rid under USERID on an IO thread,
 * then parses the reply into a MessageVo on the main dispatcher before newsCallback receives it.
 * An empty reply leaves a fresh MessageVo with code 404, and a parse failure leaves that fresh
 * MessageVo with code 500.
 */
package com.qualetro.home.http

import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.LoginModel
import com.qualetro.home.vo.MessageVo
import com.qualetro.home.util.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetNews(val callback: Callback) {
    val tag = javaClass.simpleName

    fun execute() {
        val mainScope = MainScope()
        mainScope.launch {
            val params = mutableMapOf<String, Any>()
            val userId = LoginModel.getInstance().getRid()
            params["USERID"] = userId

            val result = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post("appcity/getMyMessage.do", params)
            }


            var model = MessageVo()
            if (result.isNotEmpty()) {
                LogUtil.e(tag, result)
                try {
                    model = Gson().fromJson(result, MessageVo::class.java)
                } catch (e: Exception) {
                    model.code = 500
                    LogUtil.e(tag, e.message)
                }
            } else {
                model.code = 404
            }
            // Only the model is passed on here; the raw reply text is not forwarded.
            callback.newsCallback(model)

        }


    }

    interface Callback {
        fun newsCallback(model: MessageVo)
    }

}
