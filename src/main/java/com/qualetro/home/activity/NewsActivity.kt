/*
 * Shows the message list returned by GetNews and reloads it whenever a PUSH_NEW_MESSAGE broadcast
 * arrives. The receiver is registered in onCreate and unregistered in onDestroy, so it only runs
 * while the activity exists. Each successful response replaces the adapter, and tapping a message
 * opens NewsInfoActivity with its id.
 */
package com.qualetro.home.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualetro.home.adapter.MsgListAdapter
import com.qualetro.home.adapter.MsgListAdapter.MsgListAdapterOnClickHandler
import com.qualetro.home.base.Http
import com.qualetro.home.databinding.ActivityNewsBinding
import com.qualetro.home.http.GetNews
import com.qualetro.home.vo.MessageVo
import com.qualetro.home.util.LogUtil

class NewsActivity : BaseActivity(), MsgListAdapterOnClickHandler, GetNews.Callback {

    lateinit var binding: ActivityNewsBinding
    val tag: String = javaClass.simpleName
    private var msgListAdapter: MsgListAdapter? = null
    private var messages: List<MessageVo.DataBean>? = null

    /**
     * Any PUSH_NEW_MESSAGE broadcast triggers a full refetch rather than inserting a single item.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "PUSH_NEW_MESSAGE" -> {
                    initData()
                    LogUtil.e("broadcast", "-----")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusIcon(true)
        binding.toolbar.setNavigationOnClickListener { finish() }

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.msgList.layoutManager = layoutManager
        binding.msgList.setHasFixedSize(true)

        registerReceiver()
        initData()
    }

    private fun initData() {
        // This activity is passed as the callback, so the result arrives in newsCallback.
        GetNews(this).execute()
    }

    override fun newsCallback(model: MessageVo) {
        // Responses with any other code leave the current list and adapter as they were.
        if (model.code == Http.HttpOk) {
            messages = model.getData()
            // A new adapter is created on every successful load, replacing the previous one.
            msgListAdapter = MsgListAdapter(this, messages, this)
            binding.msgList.adapter = msgListAdapter
        }
    }

    override fun onClick(messageId: Int) {
        LogUtil.e(tag, "===$messageId")
        val intent = Intent(this, NewsInfoActivity::class.java)
        // The id is sent as a string, so 42 becomes "42".
        intent.putExtra("msgId", "" + messageId)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onCreate.
        unregisterReceiver(receiver)
    }

    /**
     * With RECEIVER_NOT_EXPORTED, broadcasts sent by other apps are not delivered to this
     * receiver.
     */
    private fun registerReceiver() {
        //创建IntentFilter对象
        val intentFilter = IntentFilter()
        //添加要监听的特定广播动作
        intentFilter.addAction("PUSH_NEW_MESSAGE")
        //注册广播
        ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }
}
