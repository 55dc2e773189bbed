/*
 * Lists the property contacts and lets the user tap an entry to call it. onCreate sets up the
 * toolbar and the pull-to-refresh, then sends a GetContact request. contactCallback fills the list
 * and binds item taps to that entry's phone number. An empty or null list only shows a warning.
 */
package com.qualetro.home.activity.property

import android.os.Bundle
import com.qualetro.home.R
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.adapter.ContactPropertyAdapter
import com.qualetro.home.base.Http
import com.qualetro.home.databinding.ActivityListBinding
import com.qualetro.home.http.GetContact
import com.qualetro.home.model.RsContact
import com.qualetro.home.views.MyToast
import com.qualetro.home.views.dialog.MyDialog

class ContactPropertyActivity : BaseActivity(), GetContact.Callback {

    override fun contactCallback(model: RsContact) {
        // A non-OK code does nothing, leaving the current list unchanged.
        if (model.code == Http.HttpOk) {
            if (model.data != null && model.data.size > 0) {
                binding.list.adapter = ContactPropertyAdapter(this, model.data)
                // The click listener uses this response's model, so a tapped position indexes the
                // same list the adapter is showing.
                binding.list.setOnItemClickListener { _, _, position, _ ->
                    MyDialog.tell(model.data[position].tel)
                }
            } else {
                // No new adapter is set here, so rows from an earlier successful load stay
                // visible.
                MyToast.showWarn(R.string.no_line_contact)
            }

        }
    }

    val tag = this::class.java.simpleName
    lateinit var binding: ActivityListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusIcon(true)
        binding.toolbar.setTitle(R.string.contact_property)
        initView()
        initData()
    }

    private fun initData() {
        GetContact(this).execute()
    }


    private fun initView() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.sr.setOnRefreshListener {
            // As with the other list screens, the spinner is hidden after two seconds, and the
            // reload is skipped if the activity has been destroyed.
            binding.sr.postDelayed({
                if (!isDestroyed) {
                    binding.sr.isRefreshing = false
                    initData()
                }
            }, 2000)
        }
        binding.sr.setColorSchemeResources(
            R.color.black_bg,
            R.color.black_bg,
            R.color.black_bg
        )
        binding.sr.setProgressBackgroundColorSchemeResource(R.color.white)
    }
}
