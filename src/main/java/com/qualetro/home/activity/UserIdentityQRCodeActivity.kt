/*
 * Shows the user's identity QR code and lets them regenerate it. onCreate inflates the layout and
 * calls initData, which wires the back and refresh buttons and runs a first refresh. Each refresh
 * builds the bitmap through QRCodeManager on the IO dispatcher and then puts it into the image
 * view.
 */
package com.qualetro.home.activity

import android.os.Bundle
import com.qualetro.home.databinding.ActivityUserIdentityCodeBinding
import com.qualetro.home.repository.QRCodeManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserIdentityQRCodeActivity : BaseActivity() {
    val tag: String = this::class.java.simpleName
    lateinit var binding: ActivityUserIdentityCodeBinding
    private var refreshJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserIdentityCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
    }


    fun initData() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.refresh.setOnClickListener { refreshQrCode() }
        refreshQrCode()
    }

    /**
     * 刷新二维码
     */
    private fun refreshQrCode() {
        // The previous job is cancelled first, so repeated taps leave only the latest generation
        // able to set its bitmap, and a slower earlier result cannot overwrite a newer one.
        refreshJob?.cancel()
        refreshJob = launch {
            // The image view is set only after withContext returns to the launching context.
            val bitmap = withContext(Dispatchers.IO) { QRCodeManager.generateUserQRCode() }
            binding.myQrImg.setImageBitmap(bitmap)
        }
    }

}
