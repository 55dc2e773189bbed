/*
 * Posts the logged-in user's id to the module-status endpoint on an IO thread, then turns the
 * reply into a ModuleFunctionControlModel on the main dispatcher. That model goes to the Callback
 * together with the raw reply text. An empty reply gives code 404 and a reply that fails to parse
 * gives code 500, so the callback still gets a model in both failure cases.
 */
package com.qualetro.home.http

import android.text.TextUtils
import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.model.ModuleFunctionControlModel
import com.qualetro.home.util.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetModuleFunctionControl(private val callback: Callback) {

    val tag = javaClass.simpleName

    fun execute() {

        val mainScope = MainScope()
        mainScope.launch {

            val params = mutableMapOf<String, Any>()
            params["USERID"] = LoginHouseModel.getInstance().userid.toString()

            // Only the network call runs on Dispatchers.IO; parsing and the callback resume on the
            // main dispatcher of MainScope.
            val result = withContext(Dispatchers.IO) {
                HttpClient.getInstance()
                    .post("appcity/functionModuleStatus", params)
            }

            var model = ModuleFunctionControlModel()
            if (TextUtils.isEmpty(result)) {
                model.code = 404
            } else {
                LogUtil.e(tag, result)
                try {
                    model = Gson().fromJson(result, ModuleFunctionControlModel::class.java)
                } catch (e: Exception) {
                    model.code = 500
                    LogUtil.e(tag, e.message)
                }
            }
            // The raw reply is forwarded even when parsing failed, so the receiver can still
            // inspect it.
            callback.moduleFunctionControl(model,result)
        }


    }


    interface Callback {
        fun moduleFunctionControl(model: ModuleFunctionControlModel?,resultJson:String)
    }

}
