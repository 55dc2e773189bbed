package com.qualetro.home.activity

import android.os.Bundle
import android.view.View
import com.qualetro.home.R
import com.qualetro.home.activity.agora.AgoraBaseCallActivity
import com.qualetro.home.activity.agora.AgoraConfig
import com.qualetro.home.activity.agora.AgoraRemoteType
import com.qualetro.home.activity.agora.InvitationContent
import com.qualetro.home.adapter.DevicesAdapter
import com.qualetro.home.base.Http
import com.qualetro.home.databinding.ActivityDevicesBinding
import com.qualetro.home.http.GetDevices
import com.qualetro.home.http.OpenDoor
import com.qualetro.home.model.BaseModel
import com.qualetro.home.model.DevicesModel
import com.qualetro.home.views.MyToast

/**
 * The door devices of the current house. HomeFragment opens it for "远程开门" (each row opens its
 * door) and for "门禁对讲" (each row starts a video call to its door unit); the "name" extra tells
 * the two apart and is the title.
 */
class DevicesActivity : AgoraBaseCallActivity(), GetDevices.Callback, OpenDoor.Callback,
    DevicesAdapter.ItemOnClick {

    lateinit var binding: ActivityDevicesBinding
    private lateinit var adapter: DevicesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDevicesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusIcon(true)
        val name = intent.getStringExtra("name") ?: ""
        binding.toolbar.title = name
        binding.toolbar.setNavigationOnClickListener { finish() }

        adapter = DevicesAdapter(this, this)
        adapter.isShowOpenDoor = name == "远程开门"
        binding.list.adapter = adapter

        binding.sr.setOnRefreshListener {
            // The spinner stays for 2 seconds before the reload; the isDestroyed check stops the
            // delayed runnable from touching views after the activity has been destroyed.
            binding.sr.postDelayed({
                if (!isDestroyed) {
                    binding.sr.isRefreshing = false
                    initData()
                }
            }, 2000)
        }
        binding.sr.setColorSchemeResources(R.color.black_bg, R.color.black_bg, R.color.black_bg)
        binding.sr.setProgressBackgroundColorSchemeResource(R.color.white)
        initData()
    }

    private fun initData() {
        GetDevices(this).execute()
    }

    override fun devicesCallback(model: DevicesModel) {
        when (model.code) {
            Http.HttpOk, Http.HttpNoData -> {
                adapter.dataBeans = model.data ?: emptyList()
                adapter.notifyDataSetChanged()
                binding.tip.visibility = if (adapter.count == 0) View.VISIBLE else View.GONE
            }
            else -> MyToast.showError(model.msg ?: getString(R.string.line_server_fail))
        }
    }

    override fun OpenDoorOnClick(lockMac: String) {
        OpenDoor(this).execute(lockMac)
    }

    override fun openDoorCallback(model: BaseModel) {
        if (model.code == Http.HttpOk) {
            MyToast.showSuccess("开门成功")
        } else {
            MyToast.showError(model.msg)
        }
    }

    /**
     * Calls the door unit: its serial number is the callee, and its name and MAC go with the
     * invitation so the video screen can show the name and open that door.
     */
    override fun VideoOnClick(dataBean: DevicesModel.DataBean) {
        showCallingView(
            dataBean.locksn,
            InvitationContent(AgoraRemoteType.AndroidDevice.type, dataBean.lockname, dataBean.lockmac),
            AgoraConfig.ROLE_CALLER
        )
    }
}
