/*
 * Loads the household's face list and delivers it to Callback as an RsFaceList. It uses the same
 * steps as the extra-face request: a MainScope coroutine, parameters taken from LoginHouseModel
 * and the saved login phone, and a POST on Dispatchers.IO. The reply then maps to code 404 if
 * empty, 204 with an empty list, the parsed model, or 500 if parsing fails.
 */
package com.qualetro.home.http

import com.qualetro.home.SaveKey
import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.BaseModel
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.model.RsFaceList
import com.qualetro.home.util.DataPaser
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.SaveUtils
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetFaces(val callback: Callback) {
    val tag = this.javaClass.simpleName

    interface Callback {
        fun getFacesCallback(model: RsFaceList)
    }

    fun execute() {
        val scope = MainScope()
        scope.launch {
            val params: LinkedHashMap<String, Any?> = LinkedHashMap()
            params["COMMUNITYID"] = LoginHouseModel.getInstance().communityid
            params["BLOCKID"] = LoginHouseModel.getInstance().blockid
            params["CELLID"] = LoginHouseModel.getInstance().cellid
            params["UNITID"] = LoginHouseModel.getInstance().unitid
            params["MOBILE"] = SaveUtils.getString(SaveKey.LoginPhone)
            // The request also sends apiVersion "2".
            params["apiVersion"] = "2"
            val result = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post("appcity/getFaceFile.do",params)
            }
            var targetBean = RsFaceList()
            targetBean.run {
                // An empty or null body is reported as code 404 rather than passed on as null.
                if (result.isNullOrEmpty()) {
                    code = 404
                } else {
                    LogUtil.e(tag, result)
                    val model = DataPaser.json2Bean(result, BaseModel::class.java)
                    // A BaseModel code of 204 means no faces. The result keeps code 204 and an
                    // empty data list.
                    if (model.code == 204) {
                        code = model.code
                        data = listOf()
                    } else {
                        try {
                            // On success the whole parsed RsFaceList replaces the default bean.
                            // Its code comes from the server reply.
                            targetBean = Gson().fromJson(result, RsFaceList::class.java)
                        } catch (e: Exception) {
                            // If fromJson throws, targetBean is still the bean that run is acting
                            // on, so it receives code 500.
                            code = 500
                            LogUtil.e(tag, e.message)
                        }
                    }
                }
            }
            callback.getFacesCallback(targetBean)
        }
    }
}
