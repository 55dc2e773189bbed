/*
 * Posts the unit ID from LoginHouseModel and the user ID from LoginModel to appcity/getUnitUsers
 * and passes the parsed RoomUsersModel to Callback. The post runs on the IO dispatcher, but the
 * coroutine starts and resumes on the main dispatcher, so roomUsersCallback runs on the main
 * thread.
 */
package com.qualetro.home.http

import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.model.LoginModel
import com.qualetro.home.model.RoomUsersModel
import com.qualetro.home.util.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetRoomUsers(val callback: Callback) {
    val tag = this::class.java.simpleName
    fun execute() {
        MainScope().launch {
            val data: MutableMap<String, Any> = mutableMapOf()
            data["UNITID"] = LoginHouseModel.getInstance().unitid
            data["USERID"] = LoginModel.getInstance().rid
            val result = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post("appcity/getUnitUsers", data)
            }
            var model = RoomUsersModel()
            if (result.isNotEmpty()) {
                LogUtil.e(tag, result)
                try {
                    model = Gson().fromJson(result, RoomUsersModel::class.java)
                } catch (e: Exception) {
                    // If parsing fails, the default model is kept and marked 500, so the callback
                    // is still called exactly once.
                    model.code = 500
                    LogUtil.e(tag, e.message)
                }
            } else {
                // An empty reply gives code 404, and the callback receives a default model.
                model.code = 404
            }
            callback.roomUsersCallback(model)
        }
    }

    interface Callback {
        fun roomUsersCallback(model: RoomUsersModel)
    }
}
