/*
 * Lists the user's houses for switching between them, loading them through MyRooms whenever the
 * screen resumes, after a pull-to-refresh, or when a "PUSH_NEW_HOUSE" broadcast arrives. Each load
 * ends in callback, which fills the shared houses list, rebinds the adapter and caches the
 * response as JSON. When the load returns 404, callback rebuilds the list from that cache instead.
 * Tapping a house in Normal state stores it as the login house and closes the screen; any other
 * state only shows a warning. The receiver is registered in onCreate and unregistered in
 * onDestroy, so the two must stay paired.
 */
package com.qualetro.home.activity.house

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.AdapterView
import com.qualetro.home.R
import com.qualetro.home.SaveKey
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.activity.house.Add.ChooseHouseActivity
import com.qualetro.home.adapter.HousesChoseAdapter
import com.qualetro.home.base.Http
import com.qualetro.home.databinding.ActivityListBinding
import com.qualetro.home.http.MyRooms
import com.qualetro.home.model.HouseStatus
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.model.ModuleControlName
import com.qualetro.home.model.RsHousing
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.LoginUtils
import com.qualetro.home.util.ModuleStatusControlUtil
import com.qualetro.home.util.SaveUtils
import com.qualetro.home.util.Util
import com.qualetro.home.views.MyToast
import com.qualetro.home.views.dialog.ToastUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class HousesChoseActivity : BaseActivity(), MyRooms.Callback {
    val tag = this::class.java.simpleName
    var rsHousing: RsHousing? = null
    private var mobile: String? = null
    /**
     * Click handling indexes this list by adapter position, so it must always be the same list the
     * current adapter was built from.
     */
    private var houses = ArrayList<RsHousing.Housing>()
    /**
     * Stays null until the first non-empty or cached result, so the safe calls to
     * notifyDataSetChanged do nothing before then.
     */
    internal var myadapter: HousesChoseAdapter? = null
    lateinit var binding: ActivityListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusIcon(true)
        binding.toolbar.setTitle(R.string.choose_house)
        binding.toolbar.setNavigationOnClickListener { v -> this@HousesChoseActivity.finish() }
        binding.toolbar.inflateMenu(R.menu.menu_add)
        registerReceiver()
        initView()
    }

    internal fun initData() {
        // The result does not come back from this call; MyRooms hands it to callback(rooms).
        MyRooms(this).execute()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means the list is fresh again after returning from
        // ChooseHouseActivity.
        initData()
    }

    /**
     * 按钮事件
     */
    private fun initView() {
        binding.toolbar.setOnMenuItemClickListener { item ->
            ModuleStatusControlUtil()
                .showModuleStatusTips(
                    ModuleControlName.AddHouse,
                    this@HousesChoseActivity) {
                    // showChooseHouse is passed as the callback of the module status check rather
                    // than called directly.
                    showChooseHouse()
                }
            // Returning false reports the menu click as not consumed.
            false
        }

        //刷新
        binding.sr.setOnRefreshListener {
            // The spinner stays visible for 2000 ms before it hides and a reload starts; the
            // isDestroyed check keeps the views from being touched after the activity is gone.
            binding.sr.postDelayed(Runnable {
                if (isDestroyed)
                    return@Runnable
                binding.sr.isRefreshing = false
                initData()
            }, 2000)
        }
        binding.sr.setColorSchemeResources(R.color.black_bg, R.color.black_bg, R.color.black_bg)
        binding.sr.setProgressBackgroundColorSchemeResource(R.color.white)
        binding.list.onItemClickListener = MyOnItemClick()
    }

    internal fun showChooseHouse() {
        start(ChooseHouseActivity::class.java)
    }

    private fun saveHouseList() {
        val preferences = getSharedPreferences("houseList", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        val json = Gson().toJson(rsHousing)
        editor.putString("houseJson", json)
        editor.apply()

    }

    /**
     * Besides returning the cache, this overwrites rsHousing; with no cached JSON it leaves
     * rsHousing as it was, which may hold an earlier successful load.
     */
    private fun getHouseList(): RsHousing? {
        val preferences = getSharedPreferences("houseList", Context.MODE_PRIVATE)
        val json = preferences.getString("houseJson", null)
        if (json != null) {
            rsHousing = Gson().fromJson<RsHousing>(json, object : TypeToken<RsHousing>() {

            }.type)
        }
        return rsHousing
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    private fun registerReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("PUSH_NEW_HOUSE")
        registerReceiver(receiver, intentFilter)
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action != null) {
                if (action == "PUSH_NEW_HOUSE") {
                    // Waits 500 ms before reloading the list.
                    MainScope().launch {
                        delay(500)
                        initData()
                    }
                    LogUtil.e(tag, "-broadcast push new house---house-")
                }
            }
        }
    }

    inner class MyOnItemClick : AdapterView.OnItemClickListener {

        override fun onItemClick(parent: AdapterView<*>?, arg1: android.view.View, position: Int, id: Long) {
            val house = houses[position]
            if (house.state == HouseStatus.Normal.stateKey) {
                Util.showLoadDialog(this@HousesChoseActivity, "房屋切换中,请稍候...")
                launch {
                    // Runs in order: save the house JSON under LoginHouseData, reInit the model,
                    // saveHouse, then post "UserChangeHouseEvent". The screen finishes 600 ms
                    // after the success toast.
                    withContext(Dispatchers.Main){
                        SaveUtils.setString(SaveKey.LoginHouseData, Gson().toJson(house))
                        LoginHouseModel.reInit()
                        LoginUtils().saveHouse()
                        EventBus.getDefault().post("UserChangeHouseEvent")
                        MyToast.showSuccess("切换成功")
                        Util.dismissLoadDialog()
                        myadapter?.notifyDataSetChanged()
                        delay(600)
                        finish()
                    }

                }
            } else when (house.state) {
                HouseStatus.Blocked.stateKey -> {
                    MyToast.showWarn("该房屋已被停用，请联系物业或切换其他房屋")
                }
                HouseStatus.Pending.stateKey -> {
                    MyToast.showWarn("该房屋正在审核，请联系物业或切换其他房屋")
                }
                HouseStatus.Invalid.stateKey -> {
                    MyToast.showWarn("该房屋已经失效，请联系物业或切换其他房屋")
                }
                HouseStatus.Expire.stateKey -> {
                    MyToast.showWarn("该房屋已经过期，请联系物业或切换其他房屋")
                }
            }
        }
    }

    override fun callback(rooms: RsHousing) {
        val code = rooms.code
        if (code.equals(Http.HttpOk)) {
            this.rsHousing = rooms
            // Runs before the empty check, so the house status is updated even when data is empty.
            LoginUtils().updateHouseStatus(this.rsHousing!!)
            // An empty result clears the list already shown and returns before the cache is
            // written.
            if (this.rsHousing!!.data.size == 0) {
                houses.clear()
                myadapter?.notifyDataSetChanged()
                ToastUtil.showMessage1(this, "当前没有消息数据！", 300)
                return
            }
            houses.clear()
            // Houses in Unknown state are dropped, e.g. data with states Normal, Unknown and
            // Pending leaves two rows. saveHouseList still caches the unfiltered response.
            houses.addAll(rooms.data.filter { it.state != HouseStatus.Unknown.stateKey })
            // A new adapter is built on every successful load rather than reusing the old one.
            myadapter = HousesChoseAdapter(this, houses)
            binding.list.adapter = myadapter
            saveHouseList()

        } else if (code.equals(Http.HttpNoData)) {
            ToastUtil.showMessage1(this, "暂无数据！", 300)
            // With no data, the status update receives null.
            LoginUtils().updateHouseStatus(null)
            houses.clear()
            myadapter?.notifyDataSetChanged()
        } else if (code == 404) {
            MyToast.showError("请检查您的网络")
            // The return value is ignored; the rows below are read from the rsHousing field that
            // getHouseList may have just set.
            getHouseList()
            if (this.rsHousing != null) {
                val data = this.rsHousing!!.data
                // keep the clicked list in step with what the adapter shows
                houses.clear()
                // Unlike the success path, cached data is added without removing Unknown-state
                // houses.
                houses.addAll(data)
                myadapter = HousesChoseAdapter(this, houses)
                binding.list.setAdapter(myadapter)
            }
        } else {

            // Any other code shows the server's msg text.
            MyToast.showError(rooms.msg)
        }
    }
}
