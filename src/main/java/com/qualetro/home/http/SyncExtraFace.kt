/*
 * Requests a face-data sync for the current house by posting community, block, cell and unit ids
 * plus the saved login phone on an IO thread. It then parses the reply into a BaseModel and passes
 * it to the Callback on the main thread. Empty or unparseable replies are not thrown; they are
 * folded into the model's code before the callback.
 */
package com.qualetro.home.http

import com.qualetro.home.SaveKey
import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.BaseModel
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.SaveUtils
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 同步人脸
 */
class SyncExtraFace(val callback: Callback) {

    val tag = this::class.java.simpleName

    /**
     * synExtraFaceFile
     */
    fun execute() {

        MainScope().launch {
            /**
             * appcity/synExtraFaceFile
             * COMMUNITYID,BLOCKID,CELLID,UNITID,MOBILE
             */
            val params = mutableMapOf<String, Any>()
            params["COMMUNITYID"] = LoginHouseModel.getInstance().communityid
            params["BLOCKID"] = LoginHouseModel.getInstance().blockid
            params["CELLID"] = LoginHouseModel.getInstance().cellid
            params["UNITID"] = LoginHouseModel.getInstance().unitid
            // Unlike the password request, the phone is read from SaveUtils under
            // SaveKey.LoginPhone rather than from LoginModel.
            params["MOBILE"] = SaveUtils.getString(SaveKey.LoginPhone)

            val result = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post("appcity/synExtraFaceFile", params)
            }
            var model = BaseModel()
            when {
                // A null or empty reply never reaches Gson and gives code 404. A parse failure
                // gives 500. Otherwise the server's own model is delivered.
                result.isNullOrEmpty() -> {
                    model.code = 404
                }
                else -> {
                    LogUtil.e(tag, result)
                    try {
                        model = Gson().fromJson(result, BaseModel::class.java)
                    } catch (e: Exception) {
                        LogUtil.e(tag, e.message)
                        model.code = 500
                    }
                }
            }

            // MainScope runs this on the main dispatcher, so the callback executes on the main
            // thread.
            callback.syncExtraFaceCallback(model)
        }
    }

    interface Callback {
        fun syncExtraFaceCallback(model: BaseModel)
    }
}
