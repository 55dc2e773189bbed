/*
 * Asks the server whether a newer Android release exists and reports the answer to a Callback. A
 * MainScope coroutine sends the platform name and the installed version code, with the blocking
 * post running on Dispatchers.IO. The JSON reply becomes an AppUpdateModel back on the main
 * thread. An empty reply yields code 404 and a parse failure yields code 500. The CheckUpdateType
 * given to execute is passed back unchanged, so a single callback can tell which trigger started
 * the check.
 */
package com.qualetro.home.http

import android.text.TextUtils
import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.AppUpdateModel
import com.qualetro.home.util.LogUtil
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckAppUpdate(private val callback: Callback) {

    val tag = this::class.java.simpleName

    fun execute(type: CheckUpdateType) {
        MainScope().launch {
            val params = mutableMapOf<String, Any>()
            params["TYPE"] = "android"
            // the installed version code, which the server compares with the latest release's
            params["Version"] = AppUtils.getAppVersionCode()
            val result = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post("appcity/getAppversion", params)
            }
            var baseModel = AppUpdateModel()
            // TextUtils.isEmpty treats both null and "" as empty, so neither of them reaches Gson.
            if (TextUtils.isEmpty(result)) {
                baseModel.code = 404
            } else {
                LogUtil.e(tag,result)
                try {
                    // On success the parsed model replaces the default one entirely, including its
                    // code.
                    baseModel = Gson().fromJson(result, AppUpdateModel::class.java)
                } catch (e: Exception) {
                    baseModel.code = 500
                    LogUtil.e(tag, e.message)
                }
            }
            // All three branches make the same call with the same arguments. Because the when has
            // no else, any new enum constant must get its own branch here.
            when(type){
                CheckUpdateType.Auto->{
                    callback.appUpdateResult(baseModel,type)
                }
                CheckUpdateType.User->{
                    callback.appUpdateResult(baseModel,type)
                }
                CheckUpdateType.ModuleControl->{
                    callback.appUpdateResult(baseModel,type)
                }
            }

        }
    }

    interface Callback {
        fun appUpdateResult(baseModel: AppUpdateModel,type:CheckUpdateType)
    }
}
