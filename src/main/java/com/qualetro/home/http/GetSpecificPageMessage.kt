/*
 * Asks /appcity/getMsg for the messages of one page and hands a SpecificPageMessageModel to
 * Callback. The request sends the given page ID, the user ID from LoginModel and the community ID
 * from LoginHouseModel. The post runs on the IO dispatcher and the callback on the main thread,
 * because the coroutine comes from MainScope.
 */
package com.qualetro.home.http

import android.text.TextUtils
import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.model.LoginModel
import com.qualetro.home.model.SpecificPageMessageModel
import com.qualetro.home.util.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetSpecificPageMessage(val callback: Callback) {
    val tag = this::class.java.simpleName
    val getSpecificPageNotice = "/appcity/getMsg"
    fun execute(pageID: String) {
        MainScope().launch {
            val map = mutableMapOf<String, Any>()
            map["PAGEID"] = pageID
            map["USERID"] = LoginModel.getInstance().rid
            map["COMMUNITYID"] = LoginHouseModel.getInstance().communityid
            val result = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post(getSpecificPageNotice, map)
            }
            var model = SpecificPageMessageModel()
            // TextUtils.isEmpty also treats a null reply as empty, so both cases give code 404.
            if (TextUtils.isEmpty(result)){
                model.code = 404
            }else{
                LogUtil.e(tag, result)
                try {
                    model = Gson().fromJson(result,SpecificPageMessageModel::class.java)
                }catch (e:Exception){
                    // If parsing fails, the default model is kept with code 500.
                    model.code = 500
                    LogUtil.e(tag, e.message)
                }
            }
            callback.getSpecificPageCallback(model)
        }
    }

    interface Callback {
        fun getSpecificPageCallback(model: SpecificPageMessageModel)
    }
}
