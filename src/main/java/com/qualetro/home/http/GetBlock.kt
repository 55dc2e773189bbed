/*
 * Fetches the block list for a community id and returns it as a ReBlockVO through the Callback,
 * posting on the IO dispatcher and parsing on the main one.
 */
package com.qualetro.home.http

import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.ReBlockVO
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetBlock(val callback: Callback) {

    val tag: String = javaClass.simpleName

    fun execute(communityId: Int) {
        MainScope().launch {

            val parameters = mutableMapOf<String, Any>()
            parameters["COMMUNITYID"] = communityId

            val results = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post("appcity/getBlock.do", parameters)
            }

            var model = ReBlockVO()
            // Unlike the other two requests, this one checks for null as well as empty and logs
            // neither the body nor parse errors; a null or empty reply gives 404, and a parse
            // exception gives 500.
            if (!results.isNullOrEmpty()) {
                try {
                    model = Gson().fromJson(results, ReBlockVO::class.java)
                } catch (e: Exception) {
                    model.code = 500
                }
            } else {
                model.code = 404
            }

            callback.blockCallback(model)
        }
    }


    interface Callback {
        fun blockCallback(model: ReBlockVO)
    }
}
