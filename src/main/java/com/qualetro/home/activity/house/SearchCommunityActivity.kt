/*
 * Searches communities by typed text and hands the chosen community's city and id back to the
 * calling screen. A search starts from the keyboard's search action, or with an empty query when
 * the input is cleared. Results arrive in callbackSearch, which adds a list header on first use
 * and fills the adapter. On failure it shows a footer and detaches the adapter. Because the header
 * occupies list position 0, item positions map to data index position minus one.
 */
package com.qualetro.home.activity.house

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.qualetro.home.Const
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.adapter.SearchCommunityAdapter
import com.qualetro.home.databinding.ActivityCommunitySearchBinding
import com.qualetro.home.databinding.ItemBottom01Binding
import com.qualetro.home.databinding.ItemTop01Binding
import com.qualetro.home.http.SearchCommunity
import com.qualetro.home.model.SearchCommunityModel
import com.qualetro.home.util.LogUtil

class SearchCommunityActivity : BaseActivity(), SearchCommunity.Callback {
    lateinit var binding: ActivityCommunitySearchBinding
    val tag = this::class.java.simpleName
    lateinit var adapter: SearchCommunityAdapter
    // one footer instance, so the one that was added can be removed again
    private val footView: ConstraintLayout by lazy { ItemBottom01Binding.inflate(layoutInflater).root }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommunitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        setDarkStatusIcon(true)
        adapter = SearchCommunityAdapter(this)

        // Returning false leaves the editor's default action handling in place after the search is
        // started.
        binding.cityInput.setOnEditorActionListener { textView, actionID, keyEvent ->
            // 3 = EditorInfo.IME_ACTION_SEARCH
            if (actionID == 3) {
                SearchCommunity(this).execute(textView.text.toString())
            }
            false
        }

        binding.esc.setOnClickListener {
            binding.cityInput.setText("")
            // Clearing the field also reruns the search with an empty query.
            SearchCommunity(this).execute("")
        }
    }

    override fun callbackSearch(model: SearchCommunityModel) {
        // The header is added once, on the first result, and then stays as position 0 for every
        // later list.
        if (binding.list.headerViewsCount == 0) {
            val topBinding = ItemTop01Binding.inflate(layoutInflater)
            binding.list.addHeaderView(topBinding.root)
        }

        if (model.code == Const.HttpOk) {
            // A successful reply with null or empty data changes nothing, so the previous list,
            // footer and click handler stay as they were.
            if (model.data != null && model.data.size > 0) {
                adapter.setBeans(model.data)
                binding.list.adapter = adapter
                // Removal happens only when the failure footer is present, e.g. after a failed
                // search followed by a successful one.
                if (binding.list.footerViewsCount == 1) {
                    binding.list.removeFooterView(footView)
                }
                binding.list.setOnItemClickListener { adapterView, view, i, l ->
                    if (i == 0) {
                        return@setOnItemClickListener
                    } else {
                        val intent = Intent()
                        val bundle = Bundle()
                        bundle.putString(
                            "City",
                            model.data[i - 1].city
                        )
                        // The picked row travels back as extras "City" and "CommunityId" with
                        // result code 1000.
                        bundle.putInt(
                            "CommunityId",
                            model.data[i - 1].rid.toInt()
                        )
                        intent.putExtras(bundle)
                        setResult(1000, intent)
                        LogUtil.e(tag, "City:" + model.data[i - 1].city)
                        LogUtil.e(tag, "CommunityId:" + model.data[i - 1].rid)
                        finish()
                    }
                }
            }
        } else {
            // A failure adds the footer only once, clears the click handler and drops the adapter,
            // so stale results disappear.
            if (binding.list.footerViewsCount == 0) {
                binding.list.addFooterView(footView)
            }
            binding.list.setOnItemClickListener { adapterView, view, i, l -> }
            binding.list.adapter = null
        }
    }
}
