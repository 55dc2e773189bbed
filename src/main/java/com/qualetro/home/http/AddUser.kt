/*
 * Posts a request to add a family member to the household. The request carries the logged-in
 * user's rid, the current house's unitid, and the phone, name and type passed in. Each call
 * launches its own MainScope coroutine. The parameter map is built on the main thread, the
 * blocking post runs on the IO dispatcher, and the parsed BaseModel reaches the Callback back on
 * the main thread.
 */
package com.qualetro.home.http

import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.BaseModel
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.model.LoginModel
import com.qualetro.home.util.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddUser(val callback: Callback) {

    val tag = this::class.java.simpleName

    fun execute(name:String,phone:String,userType:String) {
        MainScope().launch {
            val params = mutableMapOf<String, Any>()
            params["USERID"] = LoginModel.getInstance().rid
            params["UNITID"] = LoginHouseModel.getInstance().unitid
            params["TARGETMOBILE"] = phone
            params["REALNAME"] = name
            params["USERTYPE"] = userType
            // The post blocks the thread it runs on, so it goes to Dispatchers.IO while the main
            // thread stays free. withContext then returns the response string to the main
            // dispatcher.
            val ret = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post("appcity/addFamilyer", params)
            }
            // The default model is returned in two cases: with code 404 when the body is empty, or
            // with code 500 when Gson cannot parse the body.
            var baseModel = BaseModel()
            if (ret.isNotEmpty()) {
                LogUtil.e(tag, ret)
                try {
                    baseModel = Gson().fromJson(ret, BaseModel::class.java)
                } catch (e: Exception) {
                    baseModel.code = 500
                    LogUtil.e(tag, e.message)
                }
            }else{
                baseModel.code = 404
            }
            // The callback is invoked exactly once per execute, on the main thread, whatever the
            // outcome.
            callback.addUserCallback(baseModel)

        }
    }

    interface Callback {
        fun addUserCallback(baseModel: BaseModel)
    }
}
