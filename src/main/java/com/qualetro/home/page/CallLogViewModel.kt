/*
 * Exposes the call log as a Flow of PagingData: the Pager builds a new
 * PageKeyedCallLogPagingSource for each load generation with page size 6, and cachedIn keeps
 * loaded pages in viewModelScope so that collectors share them.
 */
package com.qualetro.home.page

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.qualetro.home.model.CallLogListVo
import kotlinx.coroutines.flow.Flow

class CallLogViewModel(
    private val apiService: APIService,
    private val context: Context
) : ViewModel() {

    val listData: Flow<PagingData<CallLogListVo.DataBean>> = Pager(
        config = PagingConfig(pageSize = 6),
        pagingSourceFactory = { PageKeyedCallLogPagingSource(apiService, context) })
        .flow
        .cachedIn(viewModelScope)
}
