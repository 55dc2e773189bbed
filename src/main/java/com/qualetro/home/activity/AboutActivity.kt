/*
 * Shows the about screen, fills in a fixed contact number, and wires clicks so the phone row calls
 * MyDialog.tell and the two agreement rows open WebActivity with codes 1 and 2.
 */
package com.qualetro.home.activity

import android.os.Bundle

import com.qualetro.home.databinding.ActivityAboutBinding
import com.qualetro.home.views.dialog.MyDialog

/**
 *    desc  : 关于
 */
open class AboutActivity : BaseActivity() {


    lateinit var binding: ActivityAboutBinding;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    /**
     * Must run after binding is assigned in onCreate; one phone value feeds both the label and the
     * dialog, so they always match.
     */
    protected fun initView() {
        //设置联系电话
        val phone = "55501234"
        binding.tvComPhone.text = phone
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.relPhone.setOnClickListener {
            MyDialog.tell(phone)
        }

        binding.userAgreement.setOnClickListener {
            WebActivity.start(this, 1)
        }

        binding.privacyStatement.setOnClickListener {
            WebActivity.start(this, 2)
        }

    }

}
