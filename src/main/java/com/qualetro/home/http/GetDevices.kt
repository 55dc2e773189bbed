/*
 * Loads the lock list for the signed-in user's house and delivers it through Callback. execute
 * gathers community, cell, block and unit ids from LoginHouseModel and the user id from
 * LoginModel, posts them on the IO dispatcher, and parses the reply back on the main thread. A
 * parsed reply is also cached as raw JSON under SaveKey.devicesData.
 */
package com.qualetro.home.http

import com.qualetro.home.SaveKey
import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.DevicesModel
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.model.LoginModel
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.SaveUtils
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetDevices(val callback: Callback) {
    val tag: String = GetDevices::class.java.simpleName

    fun execute() {
        MainScope().launch {
            val map: LinkedHashMap<String, Any> = linkedMapOf()
            val loginHouse = LoginHouseModel.getInstance()
            map["COMMUNITYID"] = loginHouse.communityid
            map["USERID"] = LoginModel.getInstance().map.rid
            map["CELLID"] = loginHouse.cellid
            map["BLOCKID"] = loginHouse.blockid
            map["UNITID"] = loginHouse.unitid
            //发起请求
            val s = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post("appcity/getLock.do", map)
            }

            var model = DevicesModel()
            if (s.isNotEmpty()) {
                LogUtil.e(tag, s)
                try {
                    model = Gson().fromJson(s, DevicesModel::class.java)
                    // Runs only after fromJson succeeds, so an unparseable reply never overwrites
                    // the cached copy.
                    SaveUtils.setString(SaveKey.devicesData, s)
                } catch (e: Exception) {
                    model.code = 500
                    LogUtil.e(tag, e.message)
                }
            } else {
                // Empty reply: no cache write, and the callback gets code 404.
                model.code = 404
            }
            callback.devicesCallback(model)
        }
    }
    interface Callback {
        fun devicesCallback(model: DevicesModel)
    }
}
