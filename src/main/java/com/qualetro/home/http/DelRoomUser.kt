/*
 * Asks the server to remove a user from the current unit and reports the outcome as a BaseModel
 * through the Callback. execute starts a coroutine on the main dispatcher and builds the form from
 * the LoginHouseModel and LoginModel singletons. It posts the form on the IO dispatcher, then
 * parses the reply back on the main thread before calling the callback.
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

class DelRoomUser(val callback: Callback) {

    val tag: String = javaClass.simpleName

    fun execute(userId: Int) {
        MainScope().launch {

            val parameters = mutableMapOf<String, Any>()
            parameters["UNITID"] = LoginHouseModel.getInstance().unitid
            // USERID comes from the logged-in account, while TARGETUSERID is the id passed to
            // execute.
            parameters["USERID"] = LoginModel.getInstance().rid
            parameters["TARGETUSERID"] = userId

            val results = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post("appcity/delUnitUser", parameters)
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
                // An empty reply becomes code 404 and a reply that fails to parse becomes code
                // 500, so the callback always receives a model.
                model.code = 404
            }

            callback.delRoomUserCallback(model)
        }
    }


    interface Callback {
        fun delRoomUserCallback(model: BaseModel)
    }
}
