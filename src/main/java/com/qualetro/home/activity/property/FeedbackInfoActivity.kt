/*
 * Shows one feedback record taken from the intent extras under "maintainListment": the toolbar
 * title is its type description followed by "详情", and its status, memo and creation date fill the
 * text views.
 */
package com.qualetro.home.activity.property

import android.os.Bundle
import android.view.LayoutInflater
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.databinding.ActivityFeedbackInfoBinding
import com.qualetro.home.model.RsFeedBackVO

class FeedbackInfoActivity : BaseActivity() {

    lateinit var binding: ActivityFeedbackInfoBinding // 声明binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化 binding
        binding = ActivityFeedbackInfoBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }
        bindData()
    }

    /**
     * Runs after the binding is inflated; the extra must be a non-null FeedBackVO, since fb!!
     * throws otherwise.
     */
    private fun bindData() {
        val intent = intent
        val bundle = intent.extras
        val fb = bundle!!.getSerializable("maintainListment") as RsFeedBackVO.FeedBackVO?
        val TYPE_DSC = fb!!.getTYPE_DSC()
        binding.toolbar.setTitle(TYPE_DSC + "详情")
        binding.fdStatus.text = fb.getSTATUS_DSC()
        binding.fdContent.text = fb.getMEMO()
        binding.fdTime.text = fb.getCREDATE()
    }
}
