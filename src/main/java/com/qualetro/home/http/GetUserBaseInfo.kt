/*
 * Posts the user ID from LoginModel to appcity/getUserInfo and reports a UserBaseInfoModel to
 * Callback on the main thread, while the post itself runs on the IO dispatcher. An empty reply
 * gives code 404 and an unparseable one code 500.
 */
package com.qualetro.home.http

import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.LoginModel
import com.qualetro.home.model.UserBaseInfoModel
import com.qualetro.home.util.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetUserBaseInfo(val callback: Callback) {
    val tag = this::class.java.simpleName
    fun execute() {
        MainScope().launch {
            val data: MutableMap<String, Any> = mutableMapOf()
            data["USERID"] = LoginModel.getInstance().rid
            val result = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post("appcity/getUserInfo", data)
            }
            var model = UserBaseInfoModel()
            if (result.isNotEmpty()) {
                LogUtil.e(tag, result)
                try {
                    model = Gson().fromJson(result, UserBaseInfoModel::class.java)
                } catch (e: Exception) {
                    model.code = 500
                    LogUtil.e(tag, e.message)
                }
            } else {
                model.code = 404
            }
            // The raw reply text is passed along with the model, so the caller also gets the JSON
            // as received, even when it is empty or failed to parse.
            callback.userBaseInfoCallback(model, result)
        }
    }

    interface Callback {
        fun userBaseInfoCallback(model: UserBaseInfoModel, resultJson: String)
    }
}
