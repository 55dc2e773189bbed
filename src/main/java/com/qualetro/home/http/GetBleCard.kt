/*
 * Posts a card number with the current house location to a card activation endpoint and hands back
 * a BaseModel through the Callback. The location ids are read from the LoginHouseModel singleton
 * when execute runs, so that singleton must be filled before the call. The request runs on the IO
 * dispatcher, and parsing and the callback run on the main dispatcher.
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

class GetBleCard(val callback: Callback) {

    val tag: String = javaClass.simpleName

    fun execute(cardNo: String) {
        MainScope().launch {

            val parameters = mutableMapOf<String, Any>()
            parameters["CARDNO"] = cardNo
            parameters["COMMUNITYID"] = LoginHouseModel.getInstance().communityid
            parameters["BLOCKID"] = LoginHouseModel.getInstance().blockid
            parameters["CELLID"] = LoginHouseModel.getInstance().cellid
            parameters["UNITID"] = LoginHouseModel.getInstance().unitid
            // TYPE, ACTIVATION and PLATFORM are fixed values sent on every call; only CARDNO
            // changes with the argument.
            parameters["TYPE"] = "B"
            parameters["ACTIVATION"] = "T"
            parameters["PLATFORM"] = 0

            val results = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post("appcity/updateCardActivation.do", parameters)
            }

            var model = BaseModel()
            if (results.isNotEmpty()) {
                LogUtil.e(tag, results)
                try {
                    model = Gson().fromJson(results, BaseModel::class.java)
                }catch (e : Exception){
                    model.code = 500
                    LogUtil.e(tag, e.message)
                }
            } else {
                // An empty body maps to 404 and a parse exception maps to 500, each set on a fresh
                // BaseModel.
                model.code = 404
            }

            callback.getBleCardCallback(model)
        }
    }


    interface Callback {
        fun getBleCardCallback(model: BaseModel)
    }
}
