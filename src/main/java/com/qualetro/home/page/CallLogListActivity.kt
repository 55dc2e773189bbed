/*
 * Shows a paged call-log list. onCreate inflates the layout, then builds the view model, then the
 * adapter, then wires the view, and that order matters because setupView uses both viewModel and
 * callLogAdapter. PagingData from the view model is fed into the adapter inside lifecycleScope,
 * and the adapter's refresh load state drives a loading dialog and a scroll to the top.
 */
package com.qualetro.home.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.databinding.ActivityCallLogBinding
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.Util
import kotlinx.coroutines.launch

class CallLogListActivity: BaseActivity() {

    lateinit var binding: ActivityCallLogBinding
    lateinit var viewModel: CallLogViewModel
    lateinit var callLogAdapter: CallLogListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCallLogBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupViewModel()
        setupList()
        setupView()
    }

    private fun setupView() {
        lifecycleScope.launch {
            LogUtil.e("paging", "launch")
            // collect suspends for the life of the scope, and each new PagingData emission
            // replaces the adapter's content.
            viewModel.listData.collect {
                callLogAdapter.submitData(it)
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            this.finish()
        }

        // A menu click reloads from the first page and shows the dialog, which the load-state
        // listener below dismisses; returning false leaves the event unconsumed.
        binding.toolbar.setOnMenuItemClickListener {
            callLogAdapter.refresh()
            Util.showLoadDialog(this, "加载中")
            false
        }

        // Records that a refresh was seen in Loading, so the scroll to the top runs once per
        // refresh rather than on every later non-loading state.
        var refreshing = false
        callLogAdapter.addLoadStateListener {
            // Any refresh state other than Loading, including Error, closes the dialog. The list
            // jumps to the first row only when a refresh has just finished.
            when(it.refresh) {
                LoadState.Loading -> {
                    refreshing = true
                    LogUtil.e("paging", "loading")
                }
                else -> {
                    Util.dismissLoadDialog()
                    if (refreshing) {
                        refreshing = false
                        binding.callList.scrollToPosition(0)
                    }
                    LogUtil.e("paging", "loaded")
                }
            }

        }
    }

    private fun setupList() {
        LogUtil.e("paging", "setupList")
        callLogAdapter = CallLogListAdapter()
        binding.callList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = callLogAdapter
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            CallLogViewModelFactory(APIService.getCallLogService(), applicationContext)
        )[CallLogViewModel::class.java]
    }
}
