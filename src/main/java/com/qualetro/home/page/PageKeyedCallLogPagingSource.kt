/*
 * Loads call-log entries for Paging 3, one signed network request per page of 30. A null key
 * starts at page 1; paging runs back to page 1 and forward until a page comes back empty.
 */
package com.qualetro.home.page

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.qualetro.home.model.CallLogListVo
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.MD5Util
import com.qualetro.home.util.PreferenceUtils

class PageKeyedCallLogPagingSource(
    private val requestApi: APIService,
    private val context: Context
) : PagingSource<Int, CallLogListVo.DataBean>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CallLogListVo.DataBean> {
        return try {
            LogUtil.e("paging", "paging source load ${params.loadSize}")
            val strCommunityId = PreferenceUtils.getStringUser("COMMUNITYID", context)
            val stamp = System.currentTimeMillis().toString()
            // The signature is the MD5 of the community ID, then the timestamp, then a fixed
            // suffix, so it changes on every call along with stamp.
            val sign = MD5Util.MD5Encode("${strCommunityId}${stamp}" + "SIGN_SALT_PLACEHOLDER")
            // For example, key 3 gives prevKey 2, and nextKey 4 if any rows come back.
            val page = params.key ?: 1
            val data = requestApi.getListData(
                sign,
                stamp,
                strCommunityId,
                "",
                "",
                page,
                "30"
            )
            LogUtil.e("paging", " response body data size-->${data.body()!!.data.size}")
            val list = data.body()?.data?.toList() ?: emptyList()
            LogUtil.e("paging","data-->${list.size}")
            // A null prevKey at page 1 stops loading backwards. A null nextKey once a page comes
            // back empty stops loading forwards.
            return LoadResult.Page(
                data = ArrayList<CallLogListVo.DataBean>().apply {
                    this.addAll(list)
                },
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (list.isEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            // Any exception from reading preferences, signing, the request or reading the body
            // reaches the pager as an error result instead of being thrown.
            return LoadResult.Error(e)
        }
    }

    // Every refresh starts again from the first page.
    override fun getRefreshKey(state: PagingState<Int, CallLogListVo.DataBean>): Int? = null
}
