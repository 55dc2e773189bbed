/*
 * Loads the elevator list for the current unit and keeps the last good response as an offline
 * fallback. execute posts the cell, community and unit ids from LoginHouseModel on the IO
 * dispatcher. It parses the reply with Gson into an ElevatorsModel and passes it to
 * Callback.getLiftForGroup on the main thread. The string stored under SaveKey.Elevators is shared
 * between runs: a successful parse overwrites it, and a null or empty reply reads it back.
 */
package com.qualetro.home.http

import com.qualetro.home.SaveKey
import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.ElevatorsModel
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.SaveUtils
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 获取电梯信息
 */
class GetLiftForGroup(private val callback: Callback) {

    val tag: String = javaClass.simpleName

    fun execute() {

        MainScope().launch {

            val map = LinkedHashMap<String, Any>()
            // 小区ID
            map["CELLID"] = LoginHouseModel.getInstance().cellid
            // 社区ID
            map["COMMUNITYID"] = LoginHouseModel.getInstance().communityid
            // 门牌编号
            map["UNITID"] = LoginHouseModel.getInstance().unitid

            val res = withContext(Dispatchers.IO) {
                HttpClient.getInstance()
                    .post("appcity/getLiftByCellGroup", map)
            }

            var model: ElevatorsModel
            if (res.isNullOrEmpty()) { // 获取缓存中的数据
                val cacheRs = SaveUtils.getString(SaveKey.Elevators)
                // No reply and nothing cached gives code 404, while a cached string that no longer
                // parses gives code 500.
                if (cacheRs.isNullOrEmpty()) {
                    model = ElevatorsModel().also {
                        it.code = 404
                    }
                } else {
                    model = try {
                        Gson().fromJson(cacheRs, ElevatorsModel::class.java)
                    } catch (e: Exception) {
                        LogUtil.e(tag, e.message)
                        ElevatorsModel().also {
                            it.code = 500
                        }
                    }
                }
            } else {
                LogUtil.e(tag, res)
                model = try { // 成功直接保存到本地
                    val parsed: ElevatorsModel = Gson().fromJson(res, ElevatorsModel::class.java)
                    // Saving after fromJson means a body that throws during parsing never replaces
                    // the previous cache entry.
                    SaveUtils.setString(SaveKey.Elevators, res)
                    parsed
                } catch (e: Exception) {
                    LogUtil.e(tag, e.message)
                    ElevatorsModel().also {
                        it.code = 500
                    }
                }
            }

            callback.getLiftForGroup(model)

        }

    }

    interface Callback {
        fun getLiftForGroup(model: ElevatorsModel)
    }
}
