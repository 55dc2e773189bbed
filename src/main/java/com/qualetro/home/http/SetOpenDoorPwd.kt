/*
 * Sends the caller's new door-opening password, together with the logged-in house and user
 * identifiers, as a POST on an IO thread. It then turns the reply into a BaseModel and hands it to
 * the Callback on the main thread. Each execute call starts its own MainScope coroutine, so
 * overlapping calls may report in any order.
 */
package com.qualetro.home.http

import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.BaseModel
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.model.LoginModel
import com.qualetro.home.util.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 设置开门密码
 */
class SetOpenDoorPwd(private val callback: Callback) {

    val tag = this::class.java.simpleName

    /**
     * 设置开门密码
     * //appcity/setMyUnitOpenDoorMM.do
     * COMMUNITYID,UNITID,BLOCKID,PHONE,USERID,PASSWORD
     */
    fun execute(password: String) {
        MainScope().launch {
            // Community, unit and block come from the LoginHouseModel singleton, and phone and
            // user id come from LoginModel, so both must be filled before this runs.
            val params = mutableMapOf<String, Any>()
            params["COMMUNITYID"] = LoginHouseModel.getInstance().communityid
            params["UNITID"] = LoginHouseModel.getInstance().unitid
            params["BLOCKID"] = LoginHouseModel.getInstance().blockid
            params["PHONE"] = LoginModel.getInstance().map.mobile
            params["USERID"] = LoginModel.getInstance().rid
            params["PASSWORD"] = password

            val result = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post("appcity/setMyUnitOpenDoorMM.do", params)
            }

            // A fresh BaseModel is the fallback: an empty body yields code 404, and a body Gson
            // cannot parse yields code 500 with the exception message logged.
            var model = BaseModel()
            when {
                result.isNotEmpty() -> {
                    LogUtil.e(tag, result)
                    try {
                        model = Gson().fromJson(result, BaseModel::class.java)
                    } catch (e: Exception) {
                        model.code = 500
                        LogUtil.e(tag, e.message)
                    }
                }
                else -> {
                    model.code = 404
                }
            }
            callback.openDoorPwdCallback(model)

        }
    }

    interface Callback {
        fun openDoorPwdCallback(model: BaseModel)
    }
}
