/*
 * Deletes one stored face record for the current house. The server finds the record from the
 * house's community, block, cell and unit ids plus the image and face id passed in. Each call
 * launches a MainScope coroutine. The blocking post runs on Dispatchers.IO, and the parse and
 * callback run on the main thread. An empty or null reply gives code 404, a Gson failure gives
 * code 500, and otherwise the server's BaseModel is passed through.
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

/**
 * 删除人脸
 */
class DelFace(val callback: Callback) {
    val tag = this::class.java.simpleName

    fun execute(image: String,faceID:Int) {
        MainScope().launch {

            val params = mutableMapOf<String, Any>()
            params["COMMUNITYID"] = LoginHouseModel.getInstance().communityid
            params["BLOCKID"] = LoginHouseModel.getInstance().blockid
            params["CELLID"] = LoginHouseModel.getInstance().cellid
            params["UNITID"] = LoginHouseModel.getInstance().unitid
            params["IMAGE"] = image
            // apiVersion and ID are both sent as strings; the Int face id is converted before it
            // goes into the map.
            params["apiVersion"] = "2"
            params["ID"] = faceID.toString()

            val result = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post("appcity/delFaceFile.do", params)
            }
            var baseModel = BaseModel()
            // isNullOrEmpty guards both a null and an empty response, so the 404 branch covers
            // both.
            if (!result.isNullOrEmpty()) {
                LogUtil.e(tag, result)
                try {
                    val gson = Gson()
                    baseModel = gson.fromJson(result, BaseModel::class.java)
                } catch (e: Exception) {
                    LogUtil.e(tag, e.message)
                    baseModel.code = 500
                }


            }else{
                baseModel.code = 404
            }
            // The callback fires once per execute on the main thread, carrying the parsed model or
            // the 404/500 default.
            callback.delFaceCallback(baseModel)


        }
    }

    interface Callback {
        fun delFaceCallback(baseModel: BaseModel)
    }
}
