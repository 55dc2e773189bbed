/*
 * Fetches the guest passes for the logged-in user's unit and hands them to a callback as an
 * RsGuestPass. execute starts a main-thread coroutine and builds query parameters from the login
 * singletons. It runs the GET on the IO dispatcher and parses the JSON with Gson. The callback
 * always receives an object: code 404 for an empty body, or 500 when parsing throws.
 */
package com.qualetro.home.http

import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.model.LoginModel
import com.qualetro.home.model.RsGuestPass
import com.qualetro.home.util.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetGuestPinAndQr(val callback: Callback) {

    val tag: String = javaClass.simpleName

    interface Callback {
        fun guestPinAndQrCallback(rsGuestPass: RsGuestPass)
    }

    fun execute() {
        MainScope().launch {

            val map = LinkedHashMap<String, Any>()

            map["USERID"] = LoginModel.getInstance().rid

            map["UNITID"] = LoginHouseModel.getInstance().unitid

            // 页数
            map["currentPage"] = 0
            // 看的条目
            map["showCount"] = 500

            val res = withContext(Dispatchers.IO) {
                HttpClient.getInstance()
                    .get("appcity/getMyUnitGuest.do", map)
            }

            val rsGuestPass: RsGuestPass
            if (res.isNotEmpty()) {
                LogUtil.e(tag, res)
                rsGuestPass = try {
                    Gson().fromJson(res, RsGuestPass::class.java)
                } catch (e: Exception) {
                    RsGuestPass().also {
                        it.code = 500
                        LogUtil.e(tag, "数据解析失败，${e.message}")
                    }
                }
            } else {
                rsGuestPass = RsGuestPass().also {
                    it.code = 404
                }
            }

            // This runs back on the main dispatcher after withContext returns, so implementations
            // may touch UI state.
            callback.guestPinAndQrCallback(rsGuestPass)
        }
    }

}
