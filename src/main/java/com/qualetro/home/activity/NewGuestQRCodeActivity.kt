/*
 * Shows a guest QR code for the floor and time window passed in the intent extras, and lets the
 * user save or share it. The code is built on the IO dispatcher from the parsed start and end
 * times and then set on the image view on the main thread. Save and share both capture the
 * on-screen card view as a bitmap, so they show whatever the card currently displays.
 */
package com.qualetro.home.activity

import android.content.Intent
import android.os.Bundle
import com.qualetro.home.databinding.ActivityNewGuestQrcodeBinding
import com.qualetro.home.repository.QRCodeManager
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.Utils
import com.qualetro.home.views.MyToast
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewGuestQRCodeActivity : BaseActivity() {

    lateinit var binding: ActivityNewGuestQrcodeBinding
    val tag: String = javaClass.simpleName
    private val formatter = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewGuestQrcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusIcon(true)
        initData()
    }

    private fun initData() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The activity must be started with extras; without them this throws.
        val bundle = intent.extras!!
        val floor = bundle.getString("Floor")
        val startTime = bundle.getString("StartTime")
        val endTime = bundle.getString("EndTime")
        binding.address.text = "楼层: $floor"
        binding.value0.text = startTime
        binding.value1.text = endTime
        // The QR code is built only when both times are present and match the formatter's pattern;
        // otherwise the image is left empty.
        launch(Dispatchers.IO) {
            if (!endTime.isNullOrEmpty() && !startTime.isNullOrEmpty()) {
                val date1 = formatter.parse(startTime)
                val date2 = formatter.parse(endTime)
                if (date1 == null || date2 == null) {
                    return@launch
                }
                // Both times are passed as epoch milliseconds.
                val start = date1.time
                val end = date2.time
                // The list is empty when floor is null or empty, and holds one entry otherwise.
                val floors = mutableListOf<String>()
                if (floor?.isNotEmpty() == true) {
                    floors.add(floor)
                }
                LogUtil.e(tag, "floors: $floors")
                val bitmap = QRCodeManager.generateGuestQRCode(start, end, floors)
                withContext(Dispatchers.Main) {
                    binding.qrcode.setImageBitmap(bitmap)
                }
            }
        }
        binding.save.setOnClickListener {
            launch {
                // The drawing cache is turned on so drawingCache returns a bitmap of the card for
                // the IO-side save.
                binding.card.isDrawingCacheEnabled = true
                val cache = binding.card.drawingCache
                val result = withContext(Dispatchers.IO) {
                    Utils.saveImageToGallery(this@NewGuestQRCodeActivity, floor, cache)
                }
                if (result) {
                    MyToast.showSuccess("已保存至相册")
                } else {
                    MyToast.showError("保存失败")
                }
            }
        }

        binding.share.setOnClickListener {
            launch {
                binding.card.isDrawingCacheEnabled = true
                val cache = binding.card.drawingCache
                // The URI returned by saveImage is attached as the shared stream, with the type
                // declared as PNG.
                val uri = withContext(Dispatchers.IO) {
                    Utils.saveImage(cache, "myqrcode")
                }
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "image/png"
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                startActivity(Intent.createChooser(shareIntent, "分享二维码"))
            }
        }
    }
}
