/*
 * Uploads a Bluetooth lift floor log entry. `execute` collects the community, cell and unit ids
 * from `LoginHouseModel`, the user rid, type P and the current time string. It posts them on the
 * IO dispatcher and passes the parsed `BaseModel` to `pushBleLiftCallback` on the main thread.
 */
package com.qualetro.home.http

import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.BaseModel
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.model.LoginModel
import com.qualetro.home.util.LogUtil
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 上传蓝牙电梯楼层日志
 **/

class PushBleLiftLog(val callback: Callback) {

    interface Callback{
        fun pushBleLiftCallback(model : BaseModel)
    }

    /**
     * The class's simple name, used as the tag when logging the reply and parse failures.
     */
    val tag = this::class.java.simpleName

    fun execute(){
        MainScope().launch {
            val map = mutableMapOf<String,Any>()
            map["COMMUNITYID"] = LoginHouseModel.getInstance().communityid
            map["CELLID"] = LoginHouseModel.getInstance().cellid
            map["UNITID"] = LoginHouseModel.getInstance().unitid
            map["USERID"] = LoginModel.getInstance().rid
            map["TYPE"] = "P"
            // The creation time is taken on the main thread when the request is built, not when
            // the server receives it.
            map["CREDATE"] = TimeUtils.getNowString()
            val res = withContext(Dispatchers.IO){
                HttpClient.getInstance().post("appDevice/uploadSwingCardimg",map)
            }

            var m = BaseModel()
            if(res.isNotEmpty()){
                LogUtil.e(tag,res)
                try{
                    m = Gson().fromJson(res,BaseModel::class.java)
                }catch (e : Exception){
                    m.code = 500
                    LogUtil.e(tag,"数据解析失败${e.message}")
                }
            }else{
                // Unlike the other requests in this package, an empty reply is reported as code
                // 400 rather than 404. Parse failures still give code 500.
                m.code = 400
            }

            callback.pushBleLiftCallback(m)
        }
    }
}
