/*
 * Lets the user search communities by keyword and returns the chosen one to the caller. The
 * keyboard search action sends the typed key to SearchCommunity, and the clear button sends an
 * empty key. The reply arrives in callbackSearch, which fills the list through the adapter; on
 * failure it shows a footer and clears the list. Tapping a row sets result code 1000 with the
 * row's city and community id, then finishes.
 */
package com.qualetro.home.activity.house.Add

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.adapter.SearchCommunityAdapter
import com.qualetro.home.base.Http
import com.qualetro.home.databinding.ActivityCommunitySearchBinding
import com.qualetro.home.databinding.ItemBottom01Binding
import com.qualetro.home.databinding.ItemTop01Binding
import com.qualetro.home.http.SearchCommunity
import com.qualetro.home.model.SearchCommunityModel
import com.qualetro.home.util.LogUtil

class SearchCommunityActivity : BaseActivity(), SearchCommunity.Callback {
    lateinit var binding: ActivityCommunitySearchBinding
    lateinit var adapter: SearchCommunityAdapter
    val tag: String = this::class.java.simpleName
    /**
     * One footer view is inflated lazily and reused, so the same reference can be added after a
     * failure and removed after a later success.
     */
    private val itemBottom01Binding: ItemBottom01Binding by lazy { ItemBottom01Binding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommunitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root) // 设置 Content 区域
        binding.toolbar.setNavigationOnClickListener { finish() }
        setDarkStatusIcon(true) //设置白底黑字
        adapter = SearchCommunityAdapter(this)
        binding.cityInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val key = v.text.toString()
                SearchCommunity(this).execute(key)
            }
            // Returning false lets the default handling of the editor action still run after the
            // search starts.
            return@setOnEditorActionListener false
        }
        binding.esc.setOnClickListener {
            binding.cityInput.setText("")
            SearchCommunity(this).execute("")
        }
    }

    override fun callbackSearch(model: SearchCommunityModel) {
        // The header is added on the first reply and then kept, so it shifts every row position by
        // one.
        if (binding.list.headerViewsCount == 0) { // 添加header
            val itemTop01Binding: ItemTop01Binding = ItemTop01Binding.inflate(layoutInflater)
            binding.list.addHeaderView(itemTop01Binding.root)
        }
        if (model.code == Http.HttpOk) {
            // A success with no data changes nothing: the old list, footer and click listener stay
            // in place.
            if (model.data != null && model.data.size > 0) {
                adapter.setBeans(model.data)
                binding.list.adapter = adapter

                // Removes the footer left behind by an earlier failed search.
                if (binding.list.footerViewsCount == 1) {
                    binding.list.removeFooterView(itemBottom01Binding.root)
                }
                binding.list.setOnItemClickListener { _, _, position, _ ->
                    // 第 0 项是 header
                    if (position == 0) {
                        return@setOnItemClickListener
                    }
                    val intent = Intent()
                    val bundle = Bundle()
                    // Row positions count the header, so position 1 maps to model.data[0].
                    bundle.putString("City", model.data[position - 1].city)
                    bundle.putInt("CommunityId", model.data[position - 1].rid)
                    intent.putExtras(bundle)
                    setResult(1000, intent)
                    LogUtil.e(tag, "City:" + model.data[position - 1].city)
                    LogUtil.e(tag, "CommunityId:" + model.data[position - 1].rid)
                    finish()
                }
            }
        } else {
            if (binding.list.footerViewsCount == 0) { // 添加footer
                binding.list.addFooterView(itemBottom01Binding.root)
            }
            // The empty listener replaces the previous one, so taps can no longer return a
            // community from an older result.
            binding.list.setOnItemClickListener { _, _, _, _ ->

            }
            binding.list.adapter = null
        }
    }


}
