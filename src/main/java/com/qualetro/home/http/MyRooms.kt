/*
 * Fetches the logged-in user's house list. `execute` posts the user's mobile number with
 * apiVersion 1 on the IO dispatcher, then parses the reply into `RsHousing` back on the main
 * thread and passes it to the callback.
 */
package com.qualetro.home.http

import com.qualetro.home.util.HttpClient
import com.qualetro.home.model.LoginModel
import com.qualetro.home.model.RsHousing
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 获取用户房屋列表
 **/

class MyRooms (val callback: Callback) {
    interface Callback {
        fun callback(rooms : RsHousing)
    }

    fun execute(){
       MainScope().launch {
           val map = mutableMapOf<String, Any>()
           map["MOBILE"] = LoginModel.getInstance().map.mobile
           map["apiVersion"] = "1"
           val res = withContext(Dispatchers.IO){
               HttpClient.getInstance().post("appcity/getMyUnit.do?",map)
           }
           var rooms = RsHousing()
           // An empty reply gives code 404 and malformed JSON gives code 500, so the callback
           // still receives a model that carries the error code.
           if(res.isNotEmpty()){
               try {
                   rooms = Gson().fromJson(res,RsHousing::class.java)
               }catch (e : Exception){
                   rooms.code = 500
               }
           }else{
               rooms.code = 404
           }
           callback.callback(rooms)
       }
    }
}
