/*
 * Fetches the buildings of one block from the backend and hands them to the caller through
 * Callback. execute launches a coroutine on the main scope and runs the POST on the IO dispatcher.
 * It parses the reply with Gson and then calls cellCallback back on the main thread.
 */
package com.qualetro.home.http

import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.ReCellVO
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @DESCRIBE 获取楼栋接口
 */
class GetCell(callback: Callback) {
    val tag: String = this::class.java.simpleName
    val callback: Callback//回调
    init {
        this.callback = callback
    }
    interface Callback {
        /**
         * 获取楼栋回调
         * @param model 楼栋模型对象
         */
        fun cellCallback(model: ReCellVO)
    }
    fun execute(blockid: Int) {
        MainScope().launch {
            val requestMap = mutableMapOf<String, Any>()
            // The block id is sent under the BLOCKID key of the POST body.
            requestMap["BLOCKID"] = blockid
            var res = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post("appcity/getCell.do", requestMap)
            }
            // A default model is always delivered: code 500 means the reply was not valid JSON for
            // ReCellVO, and 404 means it was null or empty.
            var vo: ReCellVO = ReCellVO()
            if(!res.isNullOrEmpty()) {
                try {
                    vo = Gson().fromJson(res, ReCellVO::class.java)
                } catch (e: Exception) {
                    vo.code = 500
                }
            } else {
                vo.code = 404
            }
            callback.cellCallback(vo)
        }
    }
}
