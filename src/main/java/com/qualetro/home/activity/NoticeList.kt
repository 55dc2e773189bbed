/*
 * Lists the notices for the logged-in household's community, cell and block, and opens a tapped
 * one in NewsInfoActivity. onCreate wires the list and pull-to-refresh before the first load.
 * initData posts the three location ids on the IO dispatcher. On code 101 with at least one
 * record, it keeps the model in rsMsgModel and sets a new adapter over its data. A tap passes the
 * matching notice whole as the "msg" extra.
 */
package com.qualetro.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import com.qualetro.home.R
import com.qualetro.home.adapter.NoticeListAdapter
import com.qualetro.home.util.HttpClient
import com.qualetro.home.databinding.ActivityListBinding
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.model.RsMsg
import com.qualetro.home.util.DataPaser
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.PreferenceUtils
import com.qualetro.home.views.MyToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class NoticeList : BaseActivity() {
    /**
     * Null until the first load that returns code 101 with records; the list has no adapter before
     * then, so the click handler only runs after it is set.
     */
    var rsMsgModel: RsMsg? = null
    val tag = this::class.java.simpleName
    lateinit var binding: ActivityListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        //一进入消息列表页面就把新消息角标去掉
        PreferenceUtils.saveUser("SUPERCRIPT", "true", this)
        initView()
        initData()
    }

    private fun initData() {
        val loginHouseModel = LoginHouseModel.getInstance()
        launch {
            val params = LinkedHashMap<String, Any>()
            params["COMMUNITYID"] = loginHouseModel.communityid
            params["CELLID"] = loginHouseModel.cellid
            params["BLOCKID"] = loginHouseModel.blockid
            val resultStr = withContext(Dispatchers.IO) { HttpClient.getInstance().post("appcity/getNotice.do?", params) }
            if (resultStr.isNotEmpty()) {
                // A load replaces rsMsgModel only when it sets a new adapter, and item clicks index
                // into its data. This parse is outside any try.
                val model = DataPaser.json2Bean(resultStr, RsMsg::class.java)
                model?.run {
                    // Any other code, or a null model, leaves the shown list and rsMsgModel as
                    // they were, with no message to the user.
                    if (code == 101) {
                        // An empty result only shows a toast; any earlier adapter and rsMsgModel
                        // stay in place.
                        if (data.size == 0) {
                            MyToast.showSuccess("当前没有消息数据!")
                            return@run
                        }
                        rsMsgModel = this
                        val adapter = NoticeListAdapter(this@NoticeList, data)
                        binding.list.adapter = adapter
                    }
                }
            } else {
                LogUtil.e(tag, "连接服务器失败")
            }
        }
    }

    private fun initView() {
        binding.list.onItemClickListener = MyOnItemClick()
        // The spinner stays for two seconds, then stops before the reload begins, so it is gone
        // while the request is still running; the isDestroyed check keeps the delayed callback
        // from touching a closed screen.
        binding.sr.setOnRefreshListener {
            //延时加载
            binding.sr.postDelayed({
                // 结束刷新动画
                if (!isDestroyed) {
                    binding.sr.isRefreshing = false
                    // 重新初始化数据
                    initData()
                }

            }, 2000)
        }
        binding.sr.setColorSchemeResources(R.color.black_bg, R.color.black_bg, R.color.black_bg)
        binding.sr.setProgressBackgroundColorSchemeResource(R.color.white)
    }

    private inner class MyOnItemClick : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, arg1: View, position: Int, id: Long) {
            val intent = Intent(this@NoticeList,NewsInfoActivity::class.java)
            // position indexes the same list the current adapter was built from, because
            // rsMsgModel and the adapter are always replaced together.
            intent.putExtra("msg", rsMsgModel!!.data[position])
            startActivity(intent)
        }
    }

}
