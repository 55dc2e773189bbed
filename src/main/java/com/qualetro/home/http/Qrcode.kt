/*
 * Requests an offline QR code for the logged-in user's unit and hands a QrModel to the callback.
 * execute reads the unit, block and community ids and the user id from the login singletons, posts
 * them with the visitor flag and time range on the IO dispatcher, then parses the reply back on
 * the main thread.
 */
package com.qualetro.home.http

import android.text.TextUtils
import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.model.LoginModel
import com.qualetro.home.model.QrModel
import com.qualetro.home.util.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Qrcode(private val callback: Callback) {
    val tag: String = this::class.java.simpleName

    fun execute(isVisitor: String, timeStart: String, timeEnd: String) {
        MainScope().launch {
            val map: MutableMap<String, Any> = mutableMapOf()
            map["UNITID"] = LoginHouseModel.getInstance().unitid
            map["BLOCKID"] = LoginHouseModel.getInstance().blockid
            map["COMMUNITYID"] = LoginHouseModel.getInstance().communityid
            map["USERID"] = LoginModel.getInstance().rid
            map["isVisitor"] = isVisitor
            map["startTime"] = timeStart
            map["endTime"] = timeEnd
            // Only the request leaves the main thread, and the ids above are read before it
            // starts.
            val res = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post("appcity/createOfflineQrcode", map)
            }

            var qrModel = QrModel()
            // A null or empty reply gives code 404, with the other fields left at their QrModel
            // defaults, while a reply Gson rejects gives 500.
            if (TextUtils.isEmpty(res)) {
                qrModel.code = 404
            } else {
                LogUtil.e(tag, res)
                try {
                    val gson = Gson()
                    qrModel = gson.fromJson(res, QrModel::class.java)
                } catch (e: Exception) {
                    qrModel.let {
                        it.code = 500
                        LogUtil.e(tag, e.message)
                    }
                }
            }
            // Reached for every outcome and on the main thread, so callers may update UI here.
            callback.qrcodeRes(qrModel)
        }
    }

    interface Callback {
        fun qrcodeRes(qrModel: QrModel)
    }
}
