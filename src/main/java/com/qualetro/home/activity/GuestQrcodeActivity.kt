/*
 * Shows a guest pass: the current room name, the start and end text, a QR code built from the
 * Password extra, and a validity label chosen by the Vaild extra. The save and share buttons each
 * capture the card view as a bitmap inside a coroutine and write it out on the IO dispatcher. Save
 * then reports the result with a toast, and share sends the returned uri through a share chooser.
 */
package com.qualetro.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.qualetro.home.R
import com.qualetro.home.SaveKey
import com.qualetro.home.databinding.ActivityGusetQrShowBinding
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.SaveUtils
import com.qualetro.home.util.Utils
import com.qualetro.home.views.MyToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GuestQrcodeActivity : BaseActivity() {
    lateinit var binding: ActivityGusetQrShowBinding
    val tag: String = this::class.java.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGusetQrShowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        val bundle = intent.extras
        val room = SaveUtils.getString(SaveKey.NowRoomName)
        // The extras bundle is required, because the !! throws if the activity was started without
        // one. StartTime and EndTime are shown exactly as passed in, with no parsing.
        val start = bundle!!.getString("StartTime")
        val end = bundle.getString("EndTime")
        val vaild = bundle.getInt("Vaild", -1)
        // A missing Vaild extra reads as -1 and falls to the else branch, which hides the label.
        // GuestTimeActivity puts no Vaild, so passes opened from it show no label.
        when (vaild) {
            0 -> {
                binding.state.visibility = View.VISIBLE
                binding.state.text = "已过期"
                binding.state.setBackgroundResource(R.drawable.ic_state_00)
            }
            1 -> {
                binding.state.visibility = View.VISIBLE
                binding.state.text = "有效"
                binding.state.setBackgroundResource(R.drawable.ic_state_01)
            }
            else -> binding.state.visibility = View.GONE
        }
        binding.address.text = room
        binding.value0.text = start
        binding.value1.text = end
        binding.qrcode.setImageBitmap(Utils.qrCode(bundle.getString("Password").toString()))
        binding.save.setOnClickListener {
            launch {
                // Turning on the drawing cache lets drawingCache return a bitmap of the card as it
                // is currently drawn. The share handler repeats this step before it captures the
                // card.
                binding.card.isDrawingCacheEnabled = true
                val cardBitmap = binding.card.drawingCache
                val res = withContext(Dispatchers.IO){
                    Utils.saveImageToGallery(this@GuestQrcodeActivity, room, cardBitmap)
                }
                // res comes back from the IO block, so the toast appears only after the write has
                // finished.
                if(res){
                    MyToast.showSuccess("已保存至相册")
                }else{
                    MyToast.showError("保存失败")
                }
            }
        }
        binding.share.setOnClickListener {
            launch {
                binding.card.isDrawingCacheEnabled = true
                val cardBitmap = binding.card.drawingCache
                val uri = withContext(Dispatchers.IO) {
                    Utils.saveImage(cardBitmap, "myqrcode")
                }
                LogUtil.e(tag, "uri:" + uri)
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "image/png" // 标记类型
                intent.putExtra(Intent.EXTRA_STREAM, uri) // 标记内容为uri
                startActivity(Intent.createChooser(intent, "分享二维码"))
            }
        }
    }
}
