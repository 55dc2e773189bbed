/*
 * Lists call entries for the current unit and lets the user pick one. initData posts the unit id
 * off the main thread and parses the reply into NTalksModel. On code 101 it copies the entries
 * into callList and builds a fresh CallListAdapter for the list view. The toolbar menu reruns this
 * load. Row clicks work only while storage permission is held. onResume checks that permission on
 * every resume, and otherwise clears the listener and asks through EasyPermissions, which gets the
 * system results from onRequestPermissionsResult. A click looks up the entry in callList by row
 * position and strips colons from its lockmac.
 */
package com.qualetro.home.activity

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import com.qualetro.home.adapter.CallListAdapter
import com.qualetro.home.util.HttpClient
import com.qualetro.home.databinding.ActivityNTalkListBinding
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.model.NTalksModel
import com.qualetro.home.util.DataPaser
import com.qualetro.home.util.LogUtil
import com.qualetro.home.views.MyToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class NTalkListActivity : BaseActivity(), AdapterView.OnItemClickListener,
    EasyPermissions.PermissionCallbacks {
    val tag = javaClass.simpleName
    lateinit var binding: ActivityNTalkListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNTalkListBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
        initData()
    }

    private fun initView() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        // initData only launches the request, so notifyDataSetChanged acts on the old adapter. The
        // new adapter replaces it once the reply arrives. Returning false leaves the menu event
        // unconsumed.
        binding.toolbar.setOnMenuItemClickListener {
            initData()
            adapter?.notifyDataSetChanged()
            false
        }
    }

    private var model: NTalksModel? = null
    private var adapter: CallListAdapter? = null
    /**
     * Holds the same list handed to the adapter, so a row position in onItemClick indexes the
     * matching entry.
     */
    private var callList: List<NTalksModel.DataBean>? = null
    private fun initData() {
        launch {
            val map: MutableMap<String, Any> = LinkedHashMap()
            map["UNITID"] = LoginHouseModel.getInstance().unitid
            // The blocking post runs on the IO dispatcher; the code after it resumes in the
            // launching context to update views.
            val res = withContext(Dispatchers.IO) {
                HttpClient.getInstance().post(
                    "appajNcomUser/appFindDtus.do",
                    map
                )
            }
            // An empty response is treated as a failed connection rather than parsed.
            if (res.isNotEmpty()) {
                LogUtil.e(tag, res)
                // Parse failures and missing fields land in the catch, which shows the exception
                // message in a toast.
                try {
                    model = DataPaser.json2Bean(res, NTalksModel::class.java)
                    // Only code 101 counts as success here; any other code shows the server's msg.
                    if (model!!.code == 101) {
                        val dataList: MutableList<NTalksModel.DataBean> = ArrayList()
                        for (it in model!!.data) dataList.add(it)
                        callList = dataList
                        adapter = CallListAdapter(this@NTalkListActivity, dataList)
                        binding.lvMacDoor.adapter = adapter
                    } else {
                        MyToast.showError(model!!.msg)
                    }
                } catch (e: Exception) {
                    LogUtil.e(tag, e.message)
                    MyToast.showError("数据错误：" + e.message)
                }
            } else MyToast.showError("连接服务器失败")
        }
    }


    override fun onResume() {
        super.onResume()
        // Checking on every resume re-enables clicks after the user grants permission in the
        // dialog or in app settings.
        if (EasyPermissions.hasPermissions(this, WRITE_EXTERNAL_STORAGE))
            binding.lvMacDoor.onItemClickListener = this
        else {
            binding.lvMacDoor.onItemClickListener = null
            EasyPermissions.requestPermissions(this, "监控需要存储权限", RC_Storage_PERM,
                WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {

        val dataBean = callList!![position]
        LogUtil.e(tag, "onItemClick: -->" + dataBean.lockmac)
        if (dataBean.lockmac != null) {
            // Removes every colon, so "AA:BB:CC" becomes "AABBCC".
            val mac = dataBean.lockmac.replace(":".toRegex(), "")
            val groupName = dataBean.lockname
            LogUtil.e(tag, "被叫账号：$mac")
        } else Toast.makeText(this, "MAC未配置", Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val RC_Storage_PERM = 126
    }

    /**
     * No work is done here; the next onResume check attaches the click listener.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Opens the app settings dialog only when a permission is permanently denied, since asking
        // again would not show a prompt.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) AppSettingsDialog.Builder(
            this
        ).build().show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing the results on lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied for request code 126.
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
