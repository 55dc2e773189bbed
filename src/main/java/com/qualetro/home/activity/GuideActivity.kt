/*
 * Shows a four-page image guide in a banner. A start button appears once the last page has been
 * shown, and it sends the user to the login screen. initData must fill the image list before
 * initEvent hands it to the banner, so the order of those calls in onCreate is required. Leaving
 * the screen in any way records the guide as seen.
 */
package com.qualetro.home.activity

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.qualetro.home.R
import com.qualetro.home.SaveKey
import com.qualetro.home.activity.login.LoginActivity
import com.qualetro.home.databinding.ActivityGuideBinding
import com.qualetro.home.util.GlideImageLoader
import com.qualetro.home.util.SaveUtils
import com.youth.banner.Transformer

class GuideActivity : BaseActivity() {

    lateinit var binding: ActivityGuideBinding
    lateinit var images: MutableList<Int>
    /**
     * Becomes true the first time the last page is selected and is never reset, so the start
     * button stays visible even after the user swipes back to earlier pages.
     */
    var showStart: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusIcon(true)

        initData()
        initEvent()
    }


    //初始化数据
    private fun initData() {
        images = ArrayList()
        images.add(R.mipmap.guide_1)
        images.add(R.mipmap.guide_2)
        images.add(R.mipmap.guide_3)
        images.add(R.mipmap.guide_4)
    }

    //初始化事件
    private fun initEvent() {
        //跳转登录页面
        binding.guideTv.setOnClickListener {
            start(LoginActivity::class.java)
            finish()
        }

        // Auto-play is off, so pages change only when the user swipes, and the images come from
        // the list built in initData.
        binding.bannerGuide.setImageLoader(GlideImageLoader())
            .setDelayTime(
                10000
            ).isAutoPlay(false)
            .setImages(images)
            .setIndicatorGravity(
                6
            )
            .setBannerAnimation(Transformer.Default)
            .start()
        binding.bannerGuide.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // With four images this is position 3, the last index of the list.
                if (position == images.size - 1) {
                    showStart = true
                }
                if (showStart) {
                    binding.guideTv.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * The guide flag is written whenever the activity is destroyed, whether or not the last page
     * was reached or the start button was tapped.
     */
    override fun onDestroy() {
        super.onDestroy()
        //设置 使用之后的标志
        SaveUtils.setBoolean(SaveKey.isGuide, true)
    }

}
