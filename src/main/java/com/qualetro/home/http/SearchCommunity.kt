/*
 * Searches communities by name: execute posts the request to appcity/getCommunityByName on the IO
 * dispatcher, parses the reply into a SearchCommunityModel and passes it to the Callback given at
 * construction, back on the main thread that MainScope runs on. An empty reply sets code 404 and a
 * reply Gson cannot parse sets code 500, and the model goes to the callback in both cases.
 */
package com.qualetro.home.http

import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.SearchCommunityModel
import com.qualetro.home.util.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchCommunity(val callback: Callback) {
    val tag: String = this::class.java.simpleName

    fun execute(communityName: String) {
        MainScope().launch {
            // Page 0 and showCount 100 are fixed, so only the community name changes between
            // calls.
            val param = linkedMapOf<String, Any>(
                "currentPage" to 0,
                "showCount" to 100,
                "COMMUNITYNAME_SER" to communityName
            )

            val res = withContext(Dispatchers.IO) { HttpClient.getInstance().post("appcity/getCommunityByName", param) }

            var model = SearchCommunityModel()

            if (res.isNotEmpty()) {
                LogUtil.e(tag, res)
                try {
                    model = Gson().fromJson(res, SearchCommunityModel::class.java)
                } catch (ex: Exception) {
                    LogUtil.e(tag, ex.message)
                    model.code = 500
                }
            } else {
                model.code = 404
            }

            callback.callbackSearch(model)
        }
    }

    interface Callback {
        fun callbackSearch(model: SearchCommunityModel)
    }
}
