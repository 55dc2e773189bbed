/*
 * Sends a house claim for the logged-in user and passes the result to a callback. execute merges
 * the caller's Info with the user id, real name and mobile from LoginModel and posts them on the
 * IO dispatcher. It then parses the reply on the main dispatcher and calls the callback once.
 */
package com.qualetro.home.http

import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.BaseModel
import com.qualetro.home.model.LoginModel
import com.qualetro.home.util.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Name:房子认领
 */
class HouseClaim(private val callback: Callback) {
    val tag: String = HouseClaim::class.java.simpleName

    /**
     * @interface 回调接口
     */
    interface Callback {
        fun houseClaimCallback(model: BaseModel)
    }

    /**
     * @param info 认领房子信息
     */
    fun execute(info: Info) {
        val scope = MainScope()
        scope.launch {
            val map = LinkedHashMap<String, Any>()
            map["COMMUNITYID"] = info.communityId//小区ID
            map["UNITID"] = info.unitId//单元ID
            map["BLOCKID"] = info.bLockId//楼栋ID
            map["USERTYPE"] = info.userType//用户类型
            map["IDCARD"] = info.idCard//用户证件号
            map["USERID"] = LoginModel.getInstance().rid//用户id
            // Real name and mobile come from the map held in LoginModel, not from Info.
            map["REALNAME"] = LoginModel.getInstance().map.realname//用户真实姓名
            map["MOBILE"] = LoginModel.getInstance().map.mobile//用户手机号
            val str = withContext(Dispatchers.IO){ HttpClient.getInstance().post("appcity/authentication.do", map) }
            // If parsing throws, the default model is kept with only its code set to 500; an empty
            // reply gives code 400.
            var model = BaseModel()
            if (str.isNotEmpty()) {
                LogUtil.e(tag, str)
                try {
                    model = Gson().fromJson(str, BaseModel::class.java)
                } catch (e: Exception) {
                    model.code = 500
                    LogUtil.e(tag, e.message)
                }
            }else{
                model.code = 400
            }
            callback.houseClaimCallback(model)
        }
    }

    /**
     * Claim fields filled in by the caller; any left unset are sent as empty strings.
     */
    class Info {
        var communityId: String = ""//小区ID
        var unitId: String = ""//单元ID
        var bLockId: String = ""//楼栋ID
        var idCard: String = ""//用户证件号
        var userType: String = ""//用户类型
    }
}
