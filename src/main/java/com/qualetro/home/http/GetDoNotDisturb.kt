/*
 * Reads the user's do-not-disturb time setting and reports it through Callback. execute posts the
 * user id from LoginModel on the IO dispatcher, then on the main thread turns the reply into a
 * NoDisturb object and passes it to getDNDCallback.
 */
package com.qualetro.home.http

import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.LoginModel
import com.qualetro.home.vo.NoDisturb
import com.qualetro.home.util.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetDoNotDisturb(val callback: Callback) {
    val tag: String = GetDoNotDisturb::class.java.simpleName

    fun execute() {
        MainScope().launch {
            val map: LinkedHashMap<String, Any> = linkedMapOf()
            val loginModel = LoginModel.getInstance()
            // Reads rid directly from LoginModel, whereas the devices request takes it from
            // LoginModel's map.
            map["USERID"] = loginModel.rid
            //发起请求
            val s = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post("appcity/getMyNoDisturbTime.do", map)
            }

            var model = NoDisturb()
            if (s.isNotEmpty()) {
                LogUtil.e(tag, s)
                try {
                    model = Gson().fromJson(s, NoDisturb::class.java)
                } catch (e: Exception) {
                    // A parse failure keeps the empty NoDisturb and marks it 500.
                    model.code = 500
                    LogUtil.e(tag, e.message)
                }
            } else {
                model.code = 404
            }
            callback.getDNDCallback(model)
        }
    }
    interface Callback {
        fun getDNDCallback(model: NoDisturb)
    }
}
