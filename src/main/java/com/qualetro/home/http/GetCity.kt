/*
 * Loads the city list from the backend and passes it to Callback.cityCallback. execute posts an
 * empty request map on the IO dispatcher and logs the raw reply. It parses the reply with Gson
 * into ReCityVO and calls back only after returning to the main thread, so the callback may touch
 * the UI.
 */
package com.qualetro.home.http

import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.ReCityVO
import com.qualetro.home.util.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @DESCRIBE 获取城市接口
 */
class GetCity(callback: Callback) {
    val tag:String = this::class.java.simpleName
    val callback: Callback//回调
    init {
        this.callback = callback
    }
    interface Callback {
        /**
         * 获取城市回调
         * @param model 城市模型对象
         */
        fun cityCallback(model: ReCityVO)
    }

    fun execute() {
        MainScope().launch {
            // No parameters are needed, so the map stays empty.
            val requestMap = mutableMapOf<String, Any>()
            var res = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post("appcity/getCity.do", requestMap)
            }
            // An empty reply yields code 404, and a parse failure yields code 500 with the
            // exception message logged; either way the callback runs exactly once.
            var vo: ReCityVO = ReCityVO()
            if(res.isNotEmpty()) {
                LogUtil.e(tag, res)
                try {
                    vo = Gson().fromJson(res, ReCityVO::class.java)
                } catch (e: Exception) {
                    vo.code = 500
                    LogUtil.e(tag, e.message)
                }
            } else {
                vo.code = 404
            }
            callback.cityCallback(vo)
        }
    }

}
