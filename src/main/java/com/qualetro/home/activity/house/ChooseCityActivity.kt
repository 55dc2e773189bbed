/*
 * Lets the user pick a city and returns it to the caller. GetCity loads city names, which become
 * SortBean entries sorted with SortComparator and shown in a RecyclerView with a sidebar index,
 * while GetCityForAmap fills the located-city label. mList keeps the full sorted list and is
 * shared by the search action, the clear button and the item callbacks; the adapter shows either
 * that list or a filtered copy. Tapping a row or the located city sets result code 1000 with the
 * name under "City" and finishes.
 */
package com.qualetro.home.activity.house

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualetro.home.Const
import com.qualetro.home.R
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.adapter.SortAdaper
import com.qualetro.home.databinding.ActivityChooseCityBinding
import com.qualetro.home.http.GetCity
import com.qualetro.home.http.GetCityForAmap
import com.qualetro.home.model.AmapCityModel
import com.qualetro.home.model.SortBean
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.SortComparator
import com.qualetro.home.views.MyToast
import com.qualetro.home.model.ReCityVO
import java.util.Collections
import java.util.regex.Pattern

/**
 * 城市选择
 */
class ChooseCityActivity : BaseActivity(), GetCity.Callback {

    val tag = ChooseCityActivity::class.java.simpleName

    lateinit var binding:ActivityChooseCityBinding

    var mList: List<SortBean>? = null
    var mSortAdapter: SortAdaper? = null
    /**
     * Holds the last RecyclerView scroll state, or -1 when no scroll has begun since the list last
     * went idle.
     */
    var mScrollState: Int = -1

    /**
     * 数据绑定
     */
    private fun connectData() {
        // The sidebar callback passes a word; the list scrolls to the first row whose word equals
        // it, so tapping "B" jumps to the first "B" entry in sorted order. This relies on
        // mSortAdapter already existing, which holds because connectData runs only from
        // cityCallback after the adapter is created.
        binding.sidebar.setSideBarLayout {
            val shown = mSortAdapter!!
            for (i in 0 until shown.itemCount) {
                if (shown.getItem(i).word == it) {
                    binding.recyclerView.smoothScrollToPosition(i)
                    break
                }
            }
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                mScrollState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // onScrolled acts only after onScrollStateChanged has reported a state. Each such
                // scroll passes the first visible row's word to the sidebar, and the state returns
                // to -1 once scrolling reaches IDLE.
                if (mScrollState != -1) {
                    var firstVisibleItemPosition = 0
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    }
                    val shown = mSortAdapter!!
                    // The range check covers -1 from findFirstVisibleItemPosition and an empty
                    // filtered list.
                    if (firstVisibleItemPosition in 0 until shown.itemCount)
                        binding.sidebar.c(shown.getItem(firstVisibleItemPosition).word)
                    if (mScrollState == RecyclerView.SCROLL_STATE_IDLE)
                        mScrollState = -1
                }
            }
        })
    }

    /**
     * 初始化地理位置
     */
    private fun initLocalCity() {
        GetCityForAmap(object : GetCityForAmap.Callback {
            override fun amapCityCallback(model: AmapCityModel) {
                // Only status 1 updates the label; any other status leaves the previous text in
                // place.
                if (model.status == 1) {
                    binding.nowCity.text = model.city
                }
            }
        }).execute()
    }

    /**
     * 查找城市
     *
     * @param name 城市名
     * @param data 城市集合
     * @return List<SortBean>
     */
    private fun matcherSearch(name: String, data: List<SortBean>): List<SortBean> {
        val dataList: MutableList<SortBean> = ArrayList()
        // The input is quoted, so characters like "." or "(" match literally; matching is
        // case-insensitive substring search.
        val p = Pattern.compile(Pattern.quote(name), Pattern.CASE_INSENSITIVE)
        for (i in data.indices) {
            val matcher = p.matcher(data[i].word)
            val mJianpin = p.matcher(data[i].pinyin)
            val mQuanpin = p.matcher(data[i].jianpin)
            val nameMatcher = p.matcher(data[i].name)
            // An entry is kept if the input occurs in its word, pinyin, jianpin or name, so "bei"
            // keeps any entry with "bei" in one of those fields. Input order is preserved, so
            // results stay in sorted order.
            if (matcher.find() || mJianpin.find() || nameMatcher.find() || mQuanpin.find()) {
                dataList.add(data[i])
            }
        }

        return dataList

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseCityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusIcon(true)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        GetCity(this).execute()
        binding.cityInput.setOnEditorActionListener { v, actionId, _ ->
            // 按下搜索键时按输入内容过滤城市列表，输入为空则恢复完整列表
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Searching before the city list has loaded is ignored.
                if (mList == null || mList!!.isEmpty()) {
                    return@setOnEditorActionListener false
                }

                val searchName = v.text.toString()
                // Non-empty input shows only the matches; empty input restores the full list.
                if("" != searchName){
                    if (matcherSearch(searchName, mList!!).isNotEmpty()) {
                        binding.sidebar.c(matcherSearch(searchName, mList!!)[0].word)
                    }

                    // The adapter gets a new list, leaving mList as the unfiltered source for
                    // later searches and resets.
                    mSortAdapter?.setNewData(matcherSearch(searchName, mList!!).toList())
                    mSortAdapter?.notifyDataSetChanged()
                }else{
                    binding.sidebar.c(mList!![0].word)
                    mSortAdapter?.setNewData(mList!!.toList())
                    mSortAdapter?.notifyDataSetChanged()
                }
            }
            // Returning false leaves the editor action unconsumed.
            false
        }

        initLocalCity()

        binding.tryLocation.setOnClickListener {
            initLocalCity()
        }

        binding.esc.setOnClickListener {
            binding.cityInput.setText("")

            // 城市列表尚未加载时无需恢复
            if (mList.isNullOrEmpty()) {
                return@setOnClickListener
            }
            binding.sidebar.c(mList!![0].word)
            mSortAdapter?.setNewData(mList!!.toList())
            mSortAdapter?.notifyDataSetChanged()
        }

        binding.nowCity.setOnClickListener {
            val intent = Intent()
            val bundle = Bundle()
            // Returns whatever the label shows, even if location has not filled it yet.
            bundle.putString("City", binding.nowCity.text.toString())
            intent.putExtras(bundle)
            setResult(1000, intent)
            finish()
        }
    }

    override fun cityCallback(model: ReCityVO) {
        if (model.code == Const.HttpOk) {
            // A null or empty data list leaves the screen unchanged without a warning.
            if (model.data?.size ?: 0 > 0) {
                mList = ArrayList()
                for (vo in model.data) {
                    mList = mList!! + SortBean(vo.CITY)
                }
                LogUtil.e(tag, mList!!.size)
                Collections.sort(mList as MutableList<SortBean>, SortComparator())
                // The adapter starts on mList itself. Later filtering passes copies, so mList is
                // never narrowed.
                mSortAdapter = SortAdaper(R.layout.item_sort, mList)
                binding.recyclerView.layoutManager = LinearLayoutManager(this)
                binding.recyclerView.adapter = mSortAdapter
                binding.recyclerView.isNestedScrollingEnabled = false
                // Must run after the adapter is set, since the sidebar and scroll listeners
                // dereference mSortAdapter.
                connectData()

                mSortAdapter?.setOnItemClickListener { adapter, view, position ->
                    val item = adapter.getItem(position) as SortBean
                    val cityName = item.name
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putString("City", cityName)
                    intent.putExtras(bundle)
                    setResult(1000, intent)
                    finish()
                }
            }
        } else {
            MyToast.showWarn(model.msg)
        }
    }

}
