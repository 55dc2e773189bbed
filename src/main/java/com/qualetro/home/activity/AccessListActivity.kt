/*
 * Lists the members of the current room and lets the user add, delete or approve them. onResume
 * and pull-to-refresh both call initData, which runs GetRoomUsers; the result returns in
 * roomUsersCallback, which builds the adapter once and refreshes it after that. The adapter
 * reports row actions back through FaceListListener. Delete confirms in a dialog, then runs
 * DelRoomUser, whose callback reloads the list. Approval posts directly through HttpClient inside
 * a coroutine and reloads on code 101.
 */
package com.qualetro.home.activity

import android.os.Bundle

import com.qualetro.home.R
import com.qualetro.home.SaveKey
import com.qualetro.home.adapter.AccessListAdapter
import com.qualetro.home.base.Http
import com.qualetro.home.util.HttpClient
import com.qualetro.home.databinding.ActivityMembersBinding
import com.qualetro.home.http.DelRoomUser
import com.qualetro.home.http.GetRoomUsers
import com.qualetro.home.model.BaseModel
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.model.LoginModel
import com.qualetro.home.model.ModuleControlName
import com.qualetro.home.model.RoomUsersModel
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.ModuleStatusControlUtil
import com.qualetro.home.util.SaveUtils
import com.qualetro.home.views.MyToast
import com.qualetro.home.views.dialog.MyDialog

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *    desc  : 成员列表
 */
open class AccessListActivity : BaseActivity(), AccessListAdapter.FaceListListener,
    GetRoomUsers.Callback, DelRoomUser.Callback {

    /**
     * Null until the first successful load, then reused so the list is updated in place.
     */
    var adapter: AccessListAdapter? = null

    lateinit var binding: ActivityMembersBinding

    val tag = this::class.java.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMembersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusIcon(true)
        binding.address.text = SaveUtils.getString(SaveKey.NowRoomName)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.setTitle(R.string.house_member)
        // Only usertype "O" gets the add menu; for any other type the menu is cleared.
        if (LoginHouseModel.getInstance().usertype == "O") {
            binding.toolbar.inflateMenu(R.menu.menu_add_2)
        } else {
            binding.toolbar.menu.clear()
        }
        binding.add.setOnClickListener {
            // showAddMember is handed over as a lambda; ModuleStatusControlUtil decides whether it
            // runs for the AddMember module.
            ModuleStatusControlUtil().showModuleStatusTips(
                ModuleControlName.AddMember,
                this@AccessListActivity
            ) { showAddMember() }

        }
        binding.sr.setOnRefreshListener {
            // The spinner stops after a fixed 2000 ms delay, and only then is data reloaded; the
            // isDestroyed check skips both if the activity was destroyed during the wait.
            binding.sr.postDelayed({  //模拟网络请求数据
                if (!isDestroyed) {
                    //设置刷新结束
                    binding.sr.isRefreshing = false
                    initData()
                }
            }, 2000)
        }
// 设置下拉刷新按钮的颜色
        binding.sr.setColorSchemeResources(
            R.color.black_bg,
            R.color.black_bg,
            R.color.black_bg
        )
// 设置下拉刷新按钮的背景颜色
        binding.sr.setProgressBackgroundColorSchemeResource(R.color.white)
    }

    /**
     * Reloads every time the screen returns to the foreground, so coming back from
     * AddFamilyActivity or GuestInfoActivity shows current data.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    /**
     * This activity is passed as the callback, so the result arrives in roomUsersCallback.
     */
    private fun initData() {
        GetRoomUsers(this).execute()
    }

    /**
     * Codes other than Http.HttpOk are ignored, and the list already on screen stays as it is.
     */
    override fun roomUsersCallback(model: RoomUsersModel) {
        if (model.code == Http.HttpOk) {
            if (adapter == null) {
                adapter = AccessListAdapter(this, model.data.users, this)
                binding.list.adapter = adapter
            } else {
                adapter?.setList(model.data.users)
                adapter?.notifyDataSetChanged()
            }

            // The listener is set again on each successful load, which replaces the old one;
            // adapter is non-null here because it was just set. Only rows with usertype "R" open
            // GuestInfoActivity.
            binding.list.setOnItemClickListener { _, _, position, _ ->
                if (adapter!!.getItem(position).usertype == "R") {
                    GuestInfoActivity.start(this, adapter!!.getItem(position))
                }
            }
        }
    }

    /**
     * 添加家庭成员
     */
    private fun showAddMember() {
        start(AddFamilyActivity::class.java)
    }

    /**
     * 删除
     */
    override fun onItemDelete(bean: RoomUsersModel.DataBean.UsersBean) {
        // Builds the dialog label from usertype: "O" and "F" get their own prefixes, and any other
        // value falls into the member case; for example, "F" with realname "A" gives 【家属】"A".
        val userTypeStr = if (bean.usertype == "O") {
            "【业主】\"${bean.realname}\""
        } else if (bean.usertype == "F") {
            "【家属】\"${bean.realname}\""
        } else {
            "【成员】\"${bean.realname}\""
        }
        // Deletion runs only from the dialog's confirm lambda, and the result comes back in
        // delRoomUserCallback.
        MyDialog.dellUser(userTypeStr) { _, _ ->
            DelRoomUser(this).execute(bean.userid)
        }
    }

    /**
     * On success the list is reloaded before the toast. On failure the list is left as it is and
     * the server message is shown.
     */
    override fun delRoomUserCallback(model: BaseModel) {
        if (model.code == Http.HttpOk) {
            initData()
            MyToast.showSuccess("删除成功")
        } else {
            MyToast.showError(model.msg)
        }
    }

    /**
     * 通过/申请
     */
    override fun onItemAgree(bean: RoomUsersModel.DataBean.UsersBean) {
        // Only users with isISMGR can approve; for anyone else the tap does nothing.
        if (LoginHouseModel.getInstance().isISMGR) {
            MyDialog.agreeUser(bean.realname) { _, view ->
                launch {
                    val maps: MutableMap<String, Any> = mutableMapOf()
                    maps["USERID"] = LoginModel.getInstance().rid
                    maps["UNITID"] = LoginHouseModel.getInstance().unitid
                    maps["TARGETUSERID"] = bean.userid
                    // The chosen option is carried in the tag of the view the dialog passes back
                    // and sent as OPINION.
                    maps["OPINION"] = view.tag
                    // The post runs on Dispatchers.IO; the code after it resumes in the launch
                    // context, where initData and the toasts are called.
                    val res = withContext(Dispatchers.IO) {
                        HttpClient.getInstance()
                            .post("appcity/delUnitUser", maps)
                    }
                    // An empty response is dropped silently. A parse failure is only logged, so
                    // the user sees no message.
                    if (res.isNotEmpty()) {
                        LogUtil.e(tag, res)
                        try {
                            val model = Gson().fromJson(res, BaseModel::class.java)
                            // Success here is judged by the literal code 101.
                            if (model.code == 101) {
                                initData()
                                MyToast.showSuccess(model.msg)
                            } else {
                                MyToast.showError(model.msg)
                            }
                        } catch (e: Exception) {
                            LogUtil.e(tag, e.message)
                        }
                    }
                }

            }
        }
    }
}
