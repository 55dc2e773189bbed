/*
 * Fetches the contact data for the current community and hands it to a caller-supplied Callback.
 * execute starts a coroutine on the main dispatcher, posts the community id on the IO dispatcher,
 * then parses the reply and calls contactCallback back on the main thread. Failures are not
 * thrown; they arrive as an RsContact whose code is 500 or 404.
 */
package com.qualetro.home.http

import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.model.RsContact
import com.qualetro.home.util.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetContact(val callback: Callback) {
    val tag: String = GetContact::class.java.simpleName

    fun execute() {
        MainScope().launch {
            val map: LinkedHashMap<String, Any> = linkedMapOf()
            val loginHouse = LoginHouseModel.getInstance()
            map["COMMUNITYID"] = loginHouse.communityid
            //发起请求
            val s = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post("appcity/getContact.do", map)
            }

            var model = RsContact()
            if (s.isNotEmpty()) {
                LogUtil.e(tag, s)
                try {
                    model = Gson().fromJson(s, RsContact::class.java)
                } catch (e: Exception) {
                    // Keeps the default-constructed model, so the callback still fires once with
                    // an error code.
                    model.code = 500
                    LogUtil.e(tag, e.message)
                }
            } else {
                model.code = 404
            }
            callback.contactCallback(model)
        }
    }
    interface Callback {
        fun contactCallback(model: RsContact)
    }
}
