/*
 * Requests the logged-in user's door access log by posting the rid and paging fields on an IO
 * thread. The reply is parsed into an OpenDoorAccess on the main dispatcher and given to
 * logCallback. Empty replies map to code 404 and unparseable ones to code 500.
 */
package com.qualetro.home.http

import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.LoginModel
import com.qualetro.home.model.OpenDoorAccess
import com.qualetro.home.util.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetOpenDoorLog(val callback: Callback) {
    val tag = javaClass.simpleName

    fun execute() {
        val mainScope = MainScope()
        mainScope.launch {
            val params = mutableMapOf<String, Any>()
            val userId = LoginModel.getInstance().getRid()
            params["USERID"] = userId
            params["ifApp"] = 1
            // Page index and size are hard-coded to 0 and 10, and execute takes no arguments, so
            // every call sends the same paging request.
            params["appPage"] = 0
            params["appPageNum"] = 10

            val result = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post("appcity/findAccess.do", params)
            }

            var model = OpenDoorAccess()
            if (result.isNotEmpty()) {
                LogUtil.e(tag, result)
                try {
                    model = Gson().fromJson(result, OpenDoorAccess::class.java)
                } catch (e: Exception) {
                    model.code = 500
                    LogUtil.e(tag, e.message)
                }
            } else {
                model.code = 404
            }

            callback.logCallback(model)

        }
    }

    interface Callback {
        fun logCallback(model: OpenDoorAccess)
    }

}
