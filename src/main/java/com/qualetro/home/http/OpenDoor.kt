/*
 * Requests an unlock for the lock with the given MAC. `execute` sends the MAC together with the
 * current unit, cell and user id, posting on the IO dispatcher and resuming on the main thread.
 * The reply is logged, parsed into `BaseModel` and handed to `openDoorCallback`.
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

/**
 * 开门
 **/

class OpenDoor (val callback: Callback) {
    /**
     * The class's simple name, used as the log tag for the raw reply and for parse errors.
     */
    val tag = this::class.java.simpleName

    interface Callback {
        fun openDoorCallback(model : BaseModel)
    }

    fun execute(mac:String){
        MainScope().launch {
            val map = mutableMapOf<String,Any>()
            map["LOCKMAC"] = mac
            map["UNITID"] = LoginHouseModel.getInstance().unitid
            map["CELLID"] = LoginHouseModel.getInstance().cellid
            map["USERID"] = LoginModel.getInstance().map.rid
            val res = withContext(Dispatchers.IO){
                HttpClient.getInstance().post("appcity/openDoorByAliyun.do",map)
            }
            var model = BaseModel()
            // A null or empty reply becomes code 404. A Gson failure logs its message and keeps
            // the blank model with code 500.
            if(!res.isNullOrEmpty()){
                LogUtil.e(tag,res)
                try{
                    model = Gson().fromJson(res,BaseModel::class.java)
                }catch (e : Exception){
                    LogUtil.e(tag,e.message)
                    model.code = 500
                }
            }else{
                model.code = 404
            }
            callback.openDoorCallback(model)
        }
    }
}
