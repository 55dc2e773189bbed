package com.qualetro.home.activity

import android.os.Bundle
import com.qualetro.home.databinding.ActivityUserIdentityCodeBinding
import com.qualetro.home.repository.QRCodeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class UserIdentityQRCodeActivity : BaseActivity() {
    val tag: String = this::class.java.simpleName
    lateinit var binding: ActivityUserIdentityCodeBinding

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
        // Generating the code runs off the main thread so the screen stays responsive. The bitmap
        // is handed back to the main thread below, because views may only be touched there.
        CoroutineScope(Dispatchers.IO).launch {
            val bitmap = QRCodeManager.generateUserQRCode()
            MainScope().launch {
                binding.myQrImg.setImageBitmap(bitmap)
            }
        }
    }

}
