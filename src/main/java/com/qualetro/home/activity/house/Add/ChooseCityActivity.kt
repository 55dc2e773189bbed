/*
 * Lets the user pick a city and hands it back to the caller as a "City" extra with result code
 * 1000. The pick can come from a tapped list item or from the located-city label. On creation it
 * starts two requests: GetCity, whose cityCallback builds the sorted SortBean list and its
 * adapter, and GetCityForAmap, which fills the located-city label. mList and mSortAdapter stay
 * null until a successful city response arrives, so the search, clear and sidebar paths all depend
 * on that callback having run first.
 */
package com.qualetro.home.activity.house.Add

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualetro.home.R
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.adapter.SortAdaper
import com.qualetro.home.base.Http
import com.qualetro.home.databinding.ActivityChooseCityBinding
import com.qualetro.home.http.GetCity
import com.qualetro.home.http.GetCityForAmap
import com.qualetro.home.model.AmapCityModel
import com.qualetro.home.model.ReCityVO
import com.qualetro.home.model.SortBean
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.SortComparator
import com.qualetro.home.views.MyToast
import java.util.Collections
import java.util.regex.Pattern

/**
 * Implementing GetCity.Callback is what lets GetCity(this) deliver its response to cityCallback
 * below.
 */
class ChooseCityActivity : BaseActivity(), GetCity.Callback {

    val tag: String = this::class.java.simpleName

    /**
     * Holds the full sorted list, which is used to restore the view after a search is cleared.
     */
    var mList: List<SortBean>? = null
    var mSortAdapter : SortAdaper? = null

    lateinit var binding : ActivityChooseCityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseCityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusIcon(true)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The response arrives in cityCallback; until then search does nothing and clear only
        // empties the text.
        GetCity(this).execute()

        // On the search action, non-empty text replaces the adapter data with the matches and
        // moves the sidebar to the first match's word, while empty text restores the full list;
        // returning false reports the action as not handled.
        binding.cityInput.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    if (mList!=null && mList!!.isNotEmpty()){
                        val str = v.text.toString()
                        if (str != ""){
                            if (matcherSearch(str,mList!!).isNotEmpty()){
                                binding.sidebar.OnItemScrollUpdateText(matcherSearch(str,mList!!)[0].word)
                            }
                            if (mSortAdapter != null){
                                mSortAdapter!!.setNewData(matcherSearch(str,mList!!).toMutableList())
                            }

                            mSortAdapter?.notifyDataSetChanged()
                        } else {
                            // Indexing 0 is valid here because the guard above requires a
                            // non-empty mList.
                            binding.sidebar.OnItemScrollUpdateText(mList!![0].word)
                            if (mSortAdapter != null){
                                mSortAdapter!!.setNewData(mList!!.toMutableList())
                            }

                            mSortAdapter?.notifyDataSetChanged()
                        }
                    }

                }
            }
            false
        }

        // The located city is fetched once at start and again on each tryLocation click.
        initLocalCity()

        binding.tryLocation.setOnClickListener {
            initLocalCity()
        }

        binding.esc.setOnClickListener {
            binding.cityInput.setText("")
            // With no city list loaded there is nothing to restore.
            if (mList.isNullOrEmpty()) return@setOnClickListener

            binding.sidebar.OnItemScrollUpdateText(mList!![0].word)
            if (mSortAdapter != null){
                mSortAdapter!!.setNewData(mList!!.toMutableList())
            }

            mSortAdapter?.notifyDataSetChanged()
        }

        // Uses the same result code and "City" key as a list item click, so the caller treats both
        // picks alike.
        binding.nowCity.setOnClickListener {
            val intent = Intent()
            val bundle = Bundle()
            bundle.putString("City", binding.nowCity.text.toString())
            intent.putExtras(bundle)
            setResult(1000, intent)
            finish()
        }

    }

    /**
     * The label falls back to a fixed default city name when status is not 1 or the returned city
     * is empty.
     */
    private fun initLocalCity(){
        GetCityForAmap(object :GetCityForAmap.Callback{
            override fun amapCityCallback(model: AmapCityModel) {
                val status = model.status
                if (status == 1){
                    val length = model.city.length
                    if (length > 0){
                        binding.nowCity.text = model.city
                    } else {
                        binding.nowCity.text = "南京"
                    }
                } else {
                    binding.nowCity.text = "南京"
                }

            }

        }).execute()
    }

    // 城市列表
    override fun cityCallback(model: ReCityVO) {
        val code = model.code
        // Only HttpOk with non-empty data builds the list; HttpOk with empty data changes nothing,
        // and any other code shows model.msg as a warning.
        if (code == Http.HttpOk){
            if (model.data != null && model.data.size > 0){
                mList = ArrayList()
                model.data.forEach {
                    // Each bean is built from the city name alone and appended by list
                    // concatenation.
                    mList = mList!! + SortBean(it.city )
                }
                LogUtil.e(tag,mList!!.size)

                // 以首字母排序
                Collections.sort(mList!!, SortComparator())

                // The adapter is created only here, and each new successful response replaces the
                // adapter and its listeners.
                mSortAdapter =  SortAdaper(R.layout.item_sort, mList)

                binding.recyclerView.layoutManager = LinearLayoutManager(this)
                binding.recyclerView.adapter = mSortAdapter
                binding.recyclerView.isNestedScrollingEnabled = false

                // Must run after mSortAdapter is assigned, because both listeners it installs
                // dereference it with !!.
                connectData()

                // getItem reads the adapter's current data, so the position maps to the filtered
                // list when a search is active.
                mSortAdapter?.setOnItemClickListener { adapter, view, position ->
                    val item = adapter.getItem(position) as SortBean
                    val name = item.name
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putString("City", name)
                    intent.putExtras(bundle)
                    setResult(1000, intent)
                    finish()
                }
            }
        } else {
            MyToast.showWarn(model.msg)
        }
    }

    /**
     * A sidebar touch scans the adapter linearly for the first item whose word equals the touched
     * text and smooth-scrolls to it, doing nothing if there is none; the scroll listener keeps the
     * sidebar on the first visible item's word.
     */
    private fun connectData(){
        //触摸右侧边栏:滚动Rv至首字母的位置
        binding.sidebar.setSideBarLayout { text ->
            for (i in 0 until mSortAdapter!!.itemCount) {
                if (mSortAdapter!!.getItem(i).word == text) {
                    binding.recyclerView.smoothScrollToPosition(i)
                    return@setSideBarLayout
                }
            }
        }

        //滚动Rv：右侧侧边高亮动态变化
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A value of -1 means no scroll state has been reported since the last idle.
                mScrollState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The sidebar is only updated once a scroll state change has been reported, not on
                // onScrolled calls that arrive without one.
                if (mScrollState != -1) {
                    val firstVisiblePosition: Int = when (val layoutManager = recyclerView.layoutManager) {
                        is LinearLayoutManager -> {
                            layoutManager.findFirstVisibleItemPosition()
                        }
                        else -> {
                            0
                        }
                    }

                    var isFirstItemVisible = false

                    // The range check excludes the -1 that findFirstVisibleItemPosition returns
                    // when nothing is visible.
                    val show = firstVisiblePosition in 0 until mSortAdapter!!.itemCount
                    if (show) {
                        isFirstItemVisible = true
                    }

                    if (isFirstItemVisible) {
                        binding.sidebar.OnItemScrollUpdateText(mSortAdapter!!.getItem(firstVisiblePosition).word)
                    }
                    // Going back to -1 at idle makes later onScrolled calls skip the update until
                    // the next scroll begins.
                    if (mScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        mScrollState = -1
                    }
                }
            }
        })
    }

    var mScrollState = -1

    /**
     * Matching is a case-insensitive literal substring search: Pattern.quote makes input such as
     * "." match only a dot. Each item is tested against word, pinyin, name and jianpin in that
     * order, and testing stops at the first hit. For example, key "ab" keeps an item whose pinyin
     * contains "AB" even if its name has no match. Results keep the input order.
     */
    private fun matcherSearch(key: String, list: List<SortBean>): List<SortBean> {
        val newValues: MutableList<SortBean> = java.util.ArrayList()
        //忽略大小写
        val pattern = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE)
        var flag = false
        for (i in 0 until list.size) {
            var match = pattern.matcher(list[i].word)
            flag = match.find()
            if (!flag) {
                match = pattern.matcher(list[i].pinyin)
                flag = match.find()
            }
            if (!flag) {
                match = pattern.matcher(list[i].name)
                flag = match.find()
            }
            if (!flag) {
                match = pattern.matcher(list[i].jianpin)
                flag = match.find()
            }
            // An item is added at most once, however many of its fields match.
            if (flag) newValues.add(list[i])
        }
        return newValues
    }

}
