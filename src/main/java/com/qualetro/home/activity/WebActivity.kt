/*
 * Shows one of two fixed web documents, the user agreement or the privacy statement, in a WebView.
 * Callers open it through start with an int type, which travels as an intent extra. onCreate
 * configures the WebView before loading the page chosen by that type. The page title is copied
 * into the toolbar, and back presses walk the WebView history before closing the activity.
 */
package com.qualetro.home.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.qualetro.home.databinding.ActivityWebBinding
import com.qualetro.home.util.LogUtil

class WebActivity : BaseActivity() {
    val tag: String = this::class.java.simpleName

    lateinit var binding: ActivityWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()

        // 根据传递过来的type查找不同的url
        when (intent.getIntExtra(Type, 1)) {
            TYPE_USER_AGREEMENT -> {
                binding.web.loadUrl("http://www.vendor.example/user_agreement.html")
            }

            TYPE_PRIVACY_POLICY -> {
                binding.web.loadUrl("http://www.vendor.example/smarthome_privacy_statement.html")
            }

        }
    }

    private fun initView() {
        // Settings are applied before the chrome client is attached and before onCreate loads any
        // URL, so the first page already uses them.
        initWebView()
        binding.web.webChromeClient = object : WebChromeClient() {
            // Each title the page reports replaces the toolbar title, so it follows whatever page
            // is currently shown.
            override fun onReceivedTitle(view: WebView, title: String) {
                binding.toolbar.title = title
                super.onReceivedTitle(view, title)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTouchIconUrl(
                view: WebView,
                url: String,
                precomposed: Boolean,
            ) {
                // The touch icon URL is only logged, and the default handling still runs.
                LogUtil.e(tag, url)
                super.onReceivedTouchIconUrl(view, url, precomposed)
            }

        }
    }

    /**
     * Enables JavaScript and window opening from scripts, DOM storage, database and app cache,
     * file access, and pinch zoom with the on-screen zoom buttons hidden. Caching is set to
     * LOAD_NO_CACHE, so every load hits the network.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val settings = binding.web.settings
        settings.displayZoomControls = false // 隐藏缩放控件
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.setAppCacheEnabled(true) // 开启Application Caches功能
        settings.useWideViewPort = true // 将图片调整到适合webView的大小
        settings.loadWithOverviewMode = true // 缩放至屏幕的大小
        settings.javaScriptEnabled = true // 是否支持js
        settings.javaScriptCanOpenWindowsAutomatically = true // 支持通过JS打开新窗口
        settings.allowFileAccess = true // 设置可以访问文件
        settings.builtInZoomControls = true // 使用内置缩放机制
        settings.setSupportZoom(true) // 设置支持缩放
    }

    /**
     * Back steps through pages followed inside the WebView first and finishes the activity only
     * when no history is left.
     */
    override fun onBackPressed() {
        if (binding.web.canGoBack()) {
            binding.web.goBack()
        } else {
            finish()
        }
    }

    companion object {
        private const val Type = "Type"
        private const val TYPE_USER_AGREEMENT = 1
        private const val TYPE_PRIVACY_POLICY = 2

        @JvmStatic
        fun start(context: Context, type: Int) {
            Intent().apply {
                setClass(context, WebActivity::class.java)
                putExtra(Type, type)
                context.startActivity(this)
            }
        }
    }
}
