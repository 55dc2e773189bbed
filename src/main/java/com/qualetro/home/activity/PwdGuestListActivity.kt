/*
 * Lists the guest passes whose statue is "O" and lets the user open or delete them.
 * GetGuestPinAndQr loads the list on every resume and on pull-to-refresh. guestPinAndQrCallback
 * then rebuilds the adapter and the click handlers from the result. A long press asks for
 * confirmation, posts the pass's RID in delete, and reloads through initData on success.
 */
package com.qualetro.home.activity

import android.os.Bundle
import com.qualetro.home.adapter.GuestPassListAdapter
import com.qualetro.home.base.Http
import com.qualetro.home.util.HttpClient
import com.qualetro.home.databinding.ActivityPasswordGusetListBinding
import com.qualetro.home.http.GetGuestPinAndQr
import com.qualetro.home.model.BaseModel
import com.qualetro.home.model.RsGuestPass
import com.qualetro.home.util.LogUtil
import com.qualetro.home.views.MyToast
import com.qualetro.home.views.dialog.MyDialog
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PwdGuestListActivity : BaseActivity() ,GetGuestPinAndQr.Callback {

    lateinit var binding: ActivityPasswordGusetListBinding

    val tag = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPasswordGusetListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusIcon(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.add.setOnClickListener {
            MyDialog.guestType(
                this
            )
        }
        binding.sr.setOnRefreshListener { initData() }
    }

    fun delete(rid: Int) {
        MyDialog.dellUser("确定删除这个访客密码吗？") { _, _ ->
            launch {
                val params: MutableMap<String, Any> = LinkedHashMap()
                params["RID"] = rid
                val res: String =
                    withContext(Dispatchers.IO) {
                        HttpClient.getInstance().post("appcity/updateGuestStatus.do", params)
                    }
                // An empty response or one that fails to parse is only logged, so the user sees no
                // message in either case.
                if (res.isNotEmpty()) {
                    LogUtil.e(tag, res)
                    try {
                        val model = Gson().fromJson(res,BaseModel::class.java)
                        // Success here is code 101, and the list is then fetched again so the
                        // removed pass drops out.
                        if (model.code == 101) {
                            MyToast.showSuccess(model.msg)
                            initData()
                        } else {
                            //失败
                            MyToast.showError(model.msg)
                        }
                    } catch (e: Exception) {
                        LogUtil.e(tag, "数据解析失败，" + e.message)
                    }
                } else {
                    LogUtil.e(tag, "连接服务器失败")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the list each time this screen comes back to the front.
        initData()
    }

    fun initData() {
        GetGuestPinAndQr(this).execute()
    }

    override fun guestPinAndQrCallback(model: RsGuestPass) {
        // The spinner is stopped first, whatever the result, so a failed load does not leave it
        // running.
        binding.sr.isRefreshing = false
        if (Http.HttpOk == model.code) {
            // This looks at the whole result before filtering by statue.
            if (model.data.size == 0) {
                //没有访客数据
                MyToast.showSuccess("当前没有消息数据！")
            }
            val vIds: MutableList<RsGuestPass.GuestPass> = ArrayList()
            for (d in model.data) {
                if ("O" == d.statue) {
                    vIds.add(d)
                }
            }
            binding.list.adapter = GuestPassListAdapter(this@PwdGuestListActivity, vIds)
            // Both handlers index into vIds, the same list the adapter was built from, so position
            // i matches the row that was tapped.
            binding.list.setOnItemLongClickListener { _, _, i, _ -> delete(vIds[i].rid); true }
            binding.list.setOnItemClickListener { _, _, i, _ ->
                val b = Bundle()
                b.putString("StartTime", vIds[i].credate)
                b.putString("EndTime", vIds[i].enddate)
                b.putString("Type", vIds[i].passtype)
                b.putString("Password", vIds[i].password)
                b.putInt("Vaild", vIds[i].vaild)
                // A guesttype of 1 opens the password screen, and any other value opens the QR
                // screen, both with the same bundle.
                if (vIds[i].guesttype == 1) start(
                    GuestPasswordShowActivity::class.java,
                    b
                ) else start(
                    GuestQrcodeActivity::class.java,
                    b
                )
            }
        } else MyToast.showWarn(model.msg)
    }
}
