/*
 * Requests the user's guest pass for the current unit and returns an RsGuestPass through Callback.
 * The request uses the user rid from LoginModel and the unit id from LoginHouseModel. It is posted
 * on Dispatchers.IO, and the callback runs back in the MainScope coroutine.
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

class GetGuestPin( val callback: Callback) {
    val tag = this.javaClass.simpleName

    interface Callback {
        fun GuestPinAndQrCallback(model: RsGuestPass)
    }

    fun execute() {
        val scope = MainScope()
        scope.launch {
            val params: LinkedHashMap<String, Any?> = LinkedHashMap()
            val loginModel = LoginModel.getInstance()
            val userId = loginModel.rid
            params["USERID"] = userId
            params["UNITID"] = LoginHouseModel.getInstance().unitid
            val result = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post("appcity/getMyGuest.do",params)
            }
            var targetBean = RsGuestPass()
            targetBean.run {
                // Unlike the face requests, this one only checks the length. A non-empty reply is
                // parsed directly, with no 204 pre-check.
                if (result.length>0){
                    LogUtil.e(tag, result)
                    try {
                        // A successful parse replaces the default bean, so the code comes from the
                        // server JSON.
                        targetBean = Gson().fromJson(result, RsGuestPass::class.java)
                    } catch (e: Exception) {
                        // The failure code is set on the bean that run is acting on, which is what
                        // targetBean still holds after a failed parse.
                        code=500
                        LogUtil.e(tag, "数据解析失败，"+e.message)
                    }
                }else{
                    // An empty reply gives code 404 on the default RsGuestPass.
                    code=404
                }
            }
            callback.GuestPinAndQrCallback(targetBean)
        }
    }
}
