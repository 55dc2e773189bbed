/*
 * Requests the communities of one city from the backend and delivers them to
 * Callback.communityCallback. execute posts the city name on the IO dispatcher and logs a
 * non-empty reply. It parses the reply with Gson into ReCommunityVO and calls back on the main
 * thread.
 */
package com.qualetro.home.http

import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.ReCommunityVO
import com.qualetro.home.util.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @DESCRIBE 获取小区接口
 */
class GetCommunity(callback: Callback) {
    val tag: String = this::class.java.simpleName
    val callback: Callback//回调
    init {
        this.callback = callback
    }
    interface Callback {
        /**
         * 获取小区回调
         * @param model 小区模型对象
         */
        fun communityCallback(model: ReCommunityVO)
    }
    fun execute(city: String) {
        MainScope().launch {
            val requestMap = mutableMapOf<String, Any>()
            // The city string is sent as given under the CITY key; an empty string is not rejected
            // here.
            requestMap["CITY"] = city
            var res = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post("appcity/getCommunity.do", requestMap)
            }
            // The callback always receives a model: code 404 when the reply is null or empty, and
            // 500 when Gson cannot parse it.
            var vo: ReCommunityVO = ReCommunityVO()
            if(!res.isNullOrEmpty()) {
                LogUtil.e(tag, res)
                try {
                    vo = Gson().fromJson(res, ReCommunityVO::class.java)
                } catch (e: Exception) {
                    vo.code = 500
                }
            } else {
                vo.code = 404
            }
            callback.communityCallback(vo)
        }
    }
}
