/*
 * Shows one message's title, date and body. A notice passed whole in the intent is shown at once.
 * Otherwise the message is fetched by id on a coroutine, with the post run on the IO dispatcher,
 * and its first record fills the same three text views. An empty reply or a failed parse ends in
 * an error toast instead of content.
 */
package com.qualetro.home.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.qualetro.home.R
import com.qualetro.home.util.HttpClient
import com.qualetro.home.databinding.ActivityNewInfoBinding
import com.qualetro.home.model.LoginModel
import com.qualetro.home.model.Msg
import com.qualetro.home.vo.MsgDetailVo
import com.qualetro.home.util.DataPaser
import com.qualetro.home.util.LogUtil
import com.qualetro.home.views.MyToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewsInfoActivity : BaseActivity() {
    lateinit var binding: ActivityNewInfoBinding
    val tag=this.javaClass.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewInfoBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // A notice from NoticeList comes whole as "msg" (it has no id to fetch by) and is shown as it is.
        (intent.getSerializableExtra("msg") as Msg?)?.let {
            binding.newTitle.text = it.noticetitle
            binding.newDate.text = it.credate
            binding.newMessage.text = it.remark
            // Returning from onCreate here skips the server fetch, so a passed notice is never
            // reloaded.
            return
        }
        launch {
            var params = LinkedHashMap<String, Any>()
            params.put("USERID", LoginModel.getInstance().rid)
            // A missing msgId extra becomes the text "null" through toString(), and the request is
            // still sent.
            params.put("MESSAGEID", intent.getStringExtra("msgId").toString())
          val resultStr = withContext(Dispatchers.IO) { HttpClient.getInstance().post("appcity/getMyMessageById.do", params) }
            // An empty reply is treated as a server failure; any non-empty reply is logged before
            // parsing.
            if (resultStr.isNotEmpty()) {
                    LogUtil.e(tag,resultStr)
                try {
                    val resultModel = DataPaser.json2Bean(resultStr, MsgDetailVo::class.java)
                  // Only the first record is shown; an empty data list throws inside the try and
                  // ends in the data-error toast.
                  binding.newTitle.text=resultModel.data.get(0).title
                  binding.newDate.text=resultModel.data.get(0).createtime
                  binding.newMessage.text=resultModel.data.get(0).text
                } catch (e: Exception) {
                    MyToast.showError(R.string.data_error)
                    LogUtil.e(tag, "数据解析错误 ${e.message}")
                }
            } else {
                MyToast.showError(R.string.line_server_fail)
            }
        }
    }
}
