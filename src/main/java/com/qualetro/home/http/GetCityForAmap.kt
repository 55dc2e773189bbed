/*
 * Queries the AMap IP location web service for the current city and returns an AmapCityModel
 * through Callback. execute sends a GET on the IO dispatcher with the key in the query string. It
 * parses the JSON with Gson and calls amapCityCallback on the main thread.
 */
package com.qualetro.home.http

import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.AmapCityModel
import com.qualetro.home.util.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetCityForAmap(callback: Callback) {
    val tag:String = this::class.java.simpleName
    /**
     * Appended as the key query parameter of the request URL.
     */
    val key: String = "YOUR_AMAP_KEY"
    val callback: Callback
    interface Callback {
        fun amapCityCallback(model: AmapCityModel)
    }
    init {
        this.callback = callback
    }

    fun execute() {
        MainScope().launch() {
            val requestMap = mutableMapOf<String, Any>()
            var res = withContext(Dispatchers.IO) {
                HttpClient.getInstance().get("https://restapi.amap.com/v3/ip?key=$key", requestMap)
            }
            LogUtil.e(tag, res)
            // Unlike the backend calls, failures are written to status rather than code: 500 for
            // JSON that cannot be parsed and 404 for an empty reply.
            var model: AmapCityModel = AmapCityModel()
            if(res.isNotEmpty()) {
                LogUtil.e(tag, res)
                try {
                    model = Gson().fromJson(res, AmapCityModel::class.java)
                } catch (e: Exception) {
                    model.status = 500
                }
            } else {
                model.status = 404
            }
            callback.amapCityCallback(model)
        }
    }
}
