/*
 * Posts a landing request built from the logged-in household's cell, unit, door side and physical
 * floor plus a caller-given direction, and hands the outcome to a callback as a BaseModel. execute
 * runs in MainScope, does the post on the IO dispatcher, then parses the reply on the main thread,
 * using code 404 for an empty reply and 500 when parsing fails.
 */
package com.qualetro.home.http

import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.BaseModel
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.util.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InRoomCallLifts(val callback: Callback) {
    val tag: String = javaClass.simpleName

    fun execute(direction: Int) {
        MainScope().launch {
            val map = mutableMapOf<String, Any>()
            map["CELLID"] = LoginHouseModel.getInstance().cellid
            map["UNITID"] = LoginHouseModel.getInstance().unitid
            map["UNITNO"] = LoginHouseModel.getInstance().unitno
            map["DOORSIDE"] = LoginHouseModel.getInstance().doorside
            map["PHYSICALFLOOR"] = LoginHouseModel.getInstance().physicalfloor
            map["LANDINGTYPE"] = "E"
            map["DIRECTION"] = direction

            // Only the blocking post leaves the main thread; the coroutine resumes on MainScope's
            // main dispatcher, so parsing and the callback run there.
            val res = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post("appSend2device/landing.do", map)
            }
            var data: BaseModel = BaseModel()
            if (res.isNotEmpty()) {
                LogUtil.e(tag, res)
                try {
                    data = Gson().fromJson(res, BaseModel::class.java)
                } catch (e: Exception) {
                    data.code = 500
                    LogUtil.e(tag, "数据解析失败，${e.message}")
                }
            } else {
                data.code = 404
            }
            callback.callback(data)
        }
    }

    interface Callback {
        fun callback(model: BaseModel)
    }
}
