/*
 * Requests a guest door password for the logged-in resident's house and passes the result to a
 * callback. execute fills an ordered map with the caller's phone, duration and password type, plus
 * house ids from LoginHouseModel and the user id from LoginModel. It posts the map off the main
 * thread, then parses the JSON reply with Gson.
 */
package com.qualetro.home.http

import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.GuestPasswordModel
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.model.LoginModel
import com.qualetro.home.util.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Name:获取访客密码
 */
class GuestPin(val callback: Callback) {
    val tag: String = GuestPin::class.java.simpleName

    /**
     * @interface 回调接口
     */
    interface Callback {
        fun guestPinCallback(model: GuestPasswordModel)
    }

    /**
     * @param phone 手机
     * @param time 时间
     * @param type 0：固定密码；1：动态密码
     */
    fun execute(phone: String, time: String, type: String) {
        // MainScope runs this block on the main dispatcher, so the callback is called on the main
        // thread.
        val scope = MainScope()
        scope.launch {
            val map = LinkedHashMap<String, Any>()
            map["COMMUNITYID"] = LoginHouseModel.getInstance().communityid     //小区ID
            map["PHONE"] = phone //手机号
            map["HOUR"] = time       //时长
            map["PASSTYPE"] = type      //密码类型0：固定密码 1：动态密码
            map["UNITID"] = LoginHouseModel.getInstance().unitid        //单元ID
            map["BLOCKID"] = LoginHouseModel.getInstance().blockid      //楼栋ID
            map["USERID"] = LoginModel.getInstance().rid   //用户ID
            map["CELLID"] = LoginHouseModel.getInstance().cellid      //住户id
            map["PHYSICALFLOOR"] = LoginHouseModel.getInstance().physicalfloor//楼层
            // Sent as the number 1, while the other values are strings or model fields.
            map["needPwd"] = 1   //需要密码1，否则0；
            // Only the post runs on the IO dispatcher; the block resumes on the main dispatcher
            // with the reply string.
            val str = withContext(Dispatchers.IO){ HttpClient.getInstance().post("appcity/reduceGuestPassword", map)}
            // Starting from a default model means the callback always gets an object: code 404 for
            // an empty reply, 500 when parsing throws.
            var model = GuestPasswordModel()
            if (str.isNotEmpty()) {
                LogUtil.e(tag, str)
                try {
                    model = Gson().fromJson(str, GuestPasswordModel::class.java)
                } catch (e: Exception) {
                    model.code = 500
                    LogUtil.e(tag, "数据解析失败+${e.message}")
                }
            }else{
                model.code = 404
                LogUtil.e(tag, "连接服务器失败")
            }
            callback.guestPinCallback(model)
        }
    }
}
