/*
 * Shows a ViewPager of floor-choosing pages, one per elevator, for the room whose name is saved
 * under SaveKey.NowRoomName. onCreate starts a GetLiftForGroup request, and its getLiftForGroup
 * callback builds the pages and wires the title tab. When there are several elevators, the tab
 * passes the list to ElevatorsListActivity through that class's companion fields. onActivityResult
 * then moves the pager to the chosen elevator.
 */
package com.qualetro.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.qualetro.home.SaveKey
import com.qualetro.home.activity.fragment.ChooseFloorFragment
import com.qualetro.home.adapter.MainAdapter
import com.qualetro.home.base.Http
import com.qualetro.home.databinding.ActivityElevatorBinding
import com.qualetro.home.http.GetLiftForGroup
import com.qualetro.home.model.ElevatorsModel
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.SaveUtils

class ElevatorActivity : BaseActivity(), GetLiftForGroup.Callback {
    private lateinit var ebinding: ActivityElevatorBinding
    val tag: String = this::class.java.simpleName
    private lateinit var fragments: ArrayList<Fragment>
    private lateinit var titles: ArrayList<String>
    private lateinit var beans: List<ElevatorsModel.DataBean.LiftsBean>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ebinding = ActivityElevatorBinding.inflate(layoutInflater)
        setContentView(ebinding.root)
        setDarkStatusIcon(true)
        ebinding.address.setText(SaveUtils.getString(SaveKey.NowRoomName))
        titles = ArrayList()
        fragments = ArrayList()
        ebinding.toolbar.setNavigationOnClickListener { finish() }
        GetLiftForGroup(this).execute()
    }

    /**
     * Both lists are cleared first, so a repeated callback replaces the pages instead of adding to
     * them. If the code is not Http.HttpOk, the lists end up empty but the pager keeps its old
     * adapter. For lifts [A, B] this builds two fragments titled A.remark and B.remark.
     */
    override fun getLiftForGroup(model: ElevatorsModel) {
        titles.clear()
        fragments.clear()
        if (model.code == Http.HttpOk) {
            model.data.lifts.forEach {
                titles.add(it.remark)
                val fragment = ChooseFloorFragment()
                // Every fragment gets the full showFloors list of the model, while "floors" and
                // "SN" in its arguments are specific to its own elevator.
                fragment.showFloorsBeans.clear()
                fragment.showFloorsBeans.addAll(model.data.showFloors)
                val bundle = Bundle()
                bundle.putString("floors", it.getELEVATOR_FLOOR_CONFIG())
                LogUtil.e(tag, it.getELEVATOR_FLOOR_CONFIG())
                bundle.putString("SN", it.getLIFT_SN())
                fragment.arguments = bundle
                fragments.add(fragment)
            }
            val adapter = MainAdapter(this.supportFragmentManager, fragments)
            adapter.setTitles(titles)
            // Kept so the tab listener hands ElevatorsListActivity the same list, in the same
            // order as the pages.
            beans = model.data.lifts

            ebinding.viewPager.adapter = adapter
            // Page 0 is shown first, so the title starts with the first elevator's remark.
            if (titles.size > 0) {
                ebinding.title.text = titles[0]
                if (titles.size > 1) {
                    ebinding.more.visibility = View.VISIBLE
                    ebinding.tab.setOnClickListener {
                        // These must be set before the start, because ElevatorsListActivity reads
                        // them in its onCreate.
                        ElevatorsListActivity.elevators = beans
                        ElevatorsListActivity.nowName = ebinding.title.text.toString()
                        this@ElevatorActivity.startActivityForResult(Intent(this, ElevatorsListActivity::class.java), 1002)
                    }
                }else{
                    // setOnClickListener replaces any listener from an earlier callback.
                    ebinding.tab.setOnClickListener {
                        //只有一部电梯不做任何操作
                    }
                }
            }else{
                ebinding.tab.setOnClickListener {
                    //没有电梯
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.e(tag, "requestCode:$requestCode")
        LogUtil.e(tag, "resultCode:$resultCode")
        // 1002 is the request code used above and 1000 the result set by ElevatorsListActivity.
        // "pager" is a list position, which matches a page index because both come from
        // model.data.lifts in order.
        if (requestCode == 1002 && resultCode == 1000) {
            val bundle = data!!.extras
            val title = bundle!!.getString("title")
            val pager = bundle.getInt("pager")
            ebinding.viewPager.currentItem = pager
            ebinding.title.text = title
        }

    }
}
