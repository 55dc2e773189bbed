/*
 * Declares a Retrofit endpoint for querying call logs and a factory that builds it against
 * Http.AJBaseUrl(), parsing responses into CallLogListVo with a shared Moshi instance that has
 * Kotlin reflection support; each getCallLogService call builds a new Retrofit client.
 */
package com.qualetro.home.page

import com.qualetro.home.base.Http
import com.qualetro.home.model.CallLogListVo
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.POST
import retrofit2.http.Query

interface APIService {

    /**
     * Every argument is sent as a URL query parameter even though the method is POST, and
     * currentPage is the only numeric one.
     */
    @POST("appajNcomUser/findNcomCallLog.do?")
    suspend fun getListData(
        @Query("FKEY") fkey: String,
        @Query("TIMESTAMP") timeStamp: String,
        @Query("COMMUNITYID") communityId: String,
        @Query("STARTTIME") startTime: String,
        @Query("ENDTIME") endTime: String,
        @Query("currentPage") currentPage: Int,
        @Query("showCount") showCount: String
    ): Response<CallLogListVo>


    companion object {

        private val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        fun getCallLogService(): APIService {
            return Retrofit.Builder()
                .baseUrl(Http.AJBaseUrl())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
                .create(APIService::class.java)
        }
    }
}
