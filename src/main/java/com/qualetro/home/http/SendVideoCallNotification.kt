/*
 * Pushes a video-call notification to the target named by alias and aliasType. execute builds a
 * fixed push body, posts it to appDevice/commonPush on the IO dispatcher and logs any reply. A
 * local BaseModel gets code 404 for a null or empty reply and code 500 when Gson cannot parse the
 * reply as a BaseModel.
 */
package com.qualetro.home.http

import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.BaseModel
import com.qualetro.home.util.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SendVideoCallNotification(private val alias: String, private val aliasType: String) {
    val tag: String = this::class.java.simpleName

    fun execute() {
        MainScope().launch {
            // Only alias and aliasType change between calls; the push flags, the videoCall type
            // and the Chinese title and body text are the same every time.
            val param = linkedMapOf<String, Any>(
                "alias" to alias,
                "aliasType" to aliasType,
                "pushFor" to "1",
                "pushType" to "1",
                "type" to "videoCall",
                "title" to "智慧社区视频通话",
                "body" to "收到视频通话呼叫请求，请及时接听..."
            )
            val res = withContext(Dispatchers.IO) { HttpClient.getInstance().post("appDevice/commonPush", param) }

            val model = BaseModel()
            if (res.isNullOrEmpty()) {
                model.code = 404
            } else {
                LogUtil.e(tag, res)

                try {
                    val ret = Gson().fromJson(res, BaseModel::class.java)
                } catch (ex: Exception) {
                    model.code = 500
                    LogUtil.e(tag, ex.message)
                }
            }
        }
    }

    interface Callback {
        fun sendVideoCallNotificationCallback(model: BaseModel)
    }
}
