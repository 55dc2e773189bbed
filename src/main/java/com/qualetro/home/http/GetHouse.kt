/*
 * Looks up housing units for a block and cell and returns them through Callback.houseCallback.
 * execute posts BLOCKID and CELLID from a main-thread coroutine, with the request itself on the IO
 * dispatcher, then turns the body into a ReUnitVO with Gson.
 */
package com.qualetro.home.http

import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.ReUnitVO
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 获取到居住户号
 */
class GetHouse(val callback: Callback) {

    val tag: String = javaClass.simpleName

    fun execute(blockId: Int, cellId: Int) {
        MainScope().launch {

            val map = LinkedHashMap<String, Any>()
            map["BLOCKID"] = blockId
            map["CELLID"] = cellId

            val res = withContext(Dispatchers.IO) {
                HttpClient.getInstance()
                    .post("appcity/getUnit.do", map)
            }

            val unitVO: ReUnitVO

            // A null or empty body yields a fresh ReUnitVO with code 404, and a body Gson cannot
            // parse yields code 500, so the callback is reached on every path.
            if (!res.isNullOrEmpty()) {
                unitVO = try {
                    Gson().fromJson(res, ReUnitVO::class.java)
                } catch (e: Exception) {
                    ReUnitVO().also {
                        it.code = 500
                    }
                }
            } else {
                unitVO = ReUnitVO().also {
                    it.code = 404
                }
            }

            callback.houseCallback(unitVO)
        }
    }

    interface Callback {
        fun houseCallback(model: ReUnitVO)
    }

}
