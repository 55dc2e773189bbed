/*
 * Shows the user's door-opening history in a pull-to-refresh list. onCreate inflates the shared
 * list layout and starts a GetOpenDoorLog request. Its answer comes back through logCallback,
 * which builds a new OpenDoorRecordAdapter. A swipe waits two seconds, hides the spinner and sends
 * the same request again.
 */
package com.qualetro.home.activity.open

import android.os.Bundle
import com.qualetro.home.R
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.adapter.OpenDoorRecordAdapter
import com.qualetro.home.base.Http
import com.qualetro.home.databinding.ActivityListBinding
import com.qualetro.home.http.GetOpenDoorLog
import com.qualetro.home.model.OpenDoorAccess
import com.qualetro.home.views.MyToast

class OpenDoorRecordActivity : BaseActivity(), GetOpenDoorLog.Callback {
    override fun logCallback(model: OpenDoorAccess) {
        // A response with any other code is ignored, so the list keeps whatever it showed before.
        if (Http.HttpOk == model.code) {
            // An empty list still gets a toast and still replaces the adapter, so rows from an
            // earlier load are cleared.
            if(model.data.size==0)MyToast.showSuccess("当前没有消息数据！")
            binding.list.adapter = OpenDoorRecordAdapter(this, model.data)
        }
    }

    val tag = this::class.java.simpleName
    lateinit var binding: ActivityListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListBinding.inflate(layoutInflater)
        setDarkStatusIcon(true)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.open_door_record)
        binding.toolbar.setNavigationOnClickListener { finish() }
        initView()
        initData()
    }

    private fun initView() {

        binding.sr.setOnRefreshListener {
            // The spinner stays up for a fixed two seconds, not until the response arrives. The
            // isDestroyed check keeps the views from being touched after the screen has closed.
            binding.sr.postDelayed({
                if (!isDestroyed) {
                    binding.sr.isRefreshing = false
                    initData()
                }
            }, 2000)
        }
        binding.sr.setColorSchemeResources(
            R.color.black_bg,
            R.color.black_bg,
            R.color.black_bg
        )
        binding.sr.setProgressBackgroundColorSchemeResource(R.color.white)
    }

    private fun initData() {
        GetOpenDoorLog(this).execute()

    }
}
