/*
 * Shows the user's houses in a list. The list is loaded through MyRooms, which returns its
 * response to callback. A load starts on every onResume, two seconds after a pull-to-refresh, and
 * 500 ms after a "PUSH_NEW_HOUSE" broadcast. A successful response with houses updates the house
 * status through LoginUtils, rebuilds the adapter and stores the response as JSON. An empty or
 * no-data response clears all three. The broadcast receiver is registered in onCreate and
 * unregistered in onDestroy, so the two calls must stay paired.
 */
package com.qualetro.home.activity.house

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.qualetro.home.R
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.activity.house.Add.ChooseHouseActivity
import com.qualetro.home.adapter.HousesStateAdapter
import com.qualetro.home.base.Http
import com.qualetro.home.databinding.ActivityHousesStateBinding
import com.qualetro.home.http.MyRooms
import com.qualetro.home.model.ModuleControlName
import com.qualetro.home.model.RsHousing
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.LoginUtils
import com.qualetro.home.util.ModuleStatusControlUtil
import com.qualetro.home.views.MyToast
import com.qualetro.home.views.dialog.ToastUtil
import com.google.gson.Gson
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HousesStateActivity : BaseActivity(), MyRooms.Callback {
    lateinit var binding: ActivityHousesStateBinding
    var rsHousing: RsHousing? = null
    private var myadapter: HousesStateAdapter? = null
    val tag = javaClass.simpleName
    private var index = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHousesStateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusIcon(true)
        binding.toolbar.setTitle(R.string.my_house)
        binding.toolbar.setNavigationOnClickListener { finish() }
        index = intent.getIntExtra("index", 0)
        // This is paired with unregisterReceiver in onDestroy. Adding another registration path
        // without a matching unregister would leave an extra registration.
        registerReceiver()
        initView()
    }

    fun initData() {
        MyRooms(this).execute()
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in onCreate reloads the list each time the screen returns to
        // the foreground, for example after ChooseHouseActivity closes.
        initData()
    }

    private fun initView() {
        binding.add.setOnClickListener {
            ModuleStatusControlUtil().showModuleStatusTips(
                ModuleControlName.AddHouse,
                this
            ) { showChooseHouse() }
        }
        binding.sr.setOnRefreshListener {
            // The spinner stays visible for 2000 ms before it is hidden and the reload starts. The
            // isDestroyed check stops the delayed block from touching binding after the activity
            // is gone.
            binding.sr.postDelayed({
                if (isDestroyed) return@postDelayed
                binding.sr.isRefreshing = false
                initData()
            }, 2000)
        }
          binding.sr.setColorSchemeResources (R.color.black_bg,R.color.black_bg, R.color.black_bg)
            binding.sr.setProgressBackgroundColorSchemeResource ( R.color.white)
    }

    fun showChooseHouse() {
        //显示选择房屋场景
        start(ChooseHouseActivity::class.java)
    }

    /**
     * 存储所有房屋的json
     */
    private fun saveHouseList() {
        // The file "houseList" and key "houseJson" must match the names used in clearHouseList, or
        // stale JSON would survive a clear.
        val editor = getSharedPreferences("houseList", Context.MODE_PRIVATE).edit()
        editor.putString("houseJson", Gson().toJson(rsHousing))
        editor.apply()
    }

    private fun clearHouseList() {
        // Setting the list's adapter to null empties what is shown on screen.
        myadapter = null
        binding.list.adapter = null
        getSharedPreferences("houseList", Context.MODE_PRIVATE).edit().remove("houseJson").apply()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    private fun registerReceiver() {
        val filter = IntentFilter()
        filter.addAction("PUSH_NEW_HOUSE")
        registerReceiver(receiver, filter)
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "PUSH_NEW_HOUSE" -> {
                    // MainScope runs this on the main thread, so initData may touch views after
                    // the 500 ms delay.
                    MainScope().launch {
                        // 延迟 500 毫秒后更新数据
                        delay(500)
                        initData() // 更新数据
                    }
                    LogUtil.e(tag, "-broadcast push new house---house-")


                }
            }
        }
    }

    /**
     * Three outcomes are handled here: HttpOk, HttpNoData, and any other code, which only shows
     * rooms.msg and leaves the current list and stored JSON unchanged.
     */
    override fun callback(rooms: RsHousing) {
        if (rooms.code == Http.HttpOk) {
            rsHousing = rooms;
            // An empty list clears the house status, the adapter and the stored JSON before
            // returning; rsHousing takes the new response.
            if (rooms.data.size == 0) {
                ToastUtil.showMessage1(this, "暂无数据！",  300)
                LoginUtils().updateHouseStatus(null)
                clearHouseList()

                return
            }
            LoginUtils().updateHouseStatus(rooms)


            // rsHousing was assigned from rooms a few lines above, so it is non-null at this
            // point.
            myadapter = HousesStateAdapter(this, rsHousing!!.data)
            binding.list.adapter = myadapter
            saveHouseList()
        } else if (rooms.code == Http.HttpNoData) {
            ToastUtil.showMessage1(this, "暂无数据！",  300)
            LoginUtils().updateHouseStatus(null)
            clearHouseList()
        } else MyToast.showError(rooms.msg)

    }
}
