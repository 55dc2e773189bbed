package com.qualetro.home.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * The screens' base: a coroutine scope on the main thread that ends with the screen, starting
 * another screen, and the colour of the status bar's icons.
 */
open class BaseActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    @JvmOverloads
    fun start(clazz: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(this, clazz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    /**
     * Dark icons for a light status bar, light icons for a dark one.
     */
    fun setDarkStatusIcon(dark: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = dark
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
