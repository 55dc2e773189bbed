/*
 * Lists the saved buttons whose TYPE is "3" in a two-column grid and opens a popup for the tapped
 * one. onCreate reads the "BUTTONS" user preference as a JSON array, parses it with Gson through
 * CloudDoorButtonsToken, keeps the matching entries and hands them to CloudListAdapter with this
 * activity as its click handler, so taps come back through onClick.
 */
package com.qualetro.home.activity.open

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.adapter.CloudListAdapter
import com.qualetro.home.databinding.ActivityCloudDoorBinding
import com.qualetro.home.popuwindow.CloudPopupWindow
import com.qualetro.home.bleset.util.SpacesItemDecoration
import com.qualetro.home.util.DataPaser
import com.qualetro.home.util.PreferenceUtils
import com.qualetro.home.model.RsHousing

class CloudDoorActivity : BaseActivity(), CloudListAdapter.CloudListAdapterOnClickHandler {
    lateinit var binding: ActivityCloudDoorBinding // 声明binding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化 binding

        binding = ActivityCloudDoorBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)


        binding.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        binding.recycleGridview.addItemDecoration(SpacesItemDecoration(8))

        val list: MutableList<RsHousing.Housing.BUTTONSBean?> = ArrayList<RsHousing.Housing.BUTTONSBean?>()
        val buttons = PreferenceUtils.getStringUser("BUTTONS", this)
        // A stored value of "0" skips parsing, and then neither an adapter nor a layout manager is
        // set, so the grid stays empty.
        if ("0" != buttons) {
            val buttonsList: MutableList<RsHousing.Housing.BUTTONSBean?> =
                DataPaser.getGson().fromJson<MutableList<RsHousing.Housing.BUTTONSBean?>>(buttons, CloudDoorButtonsToken().type)
            for (bean in buttonsList) {
                // Only buttons with TYPE "3" are listed, the same type that onClick reacts
                // to.
                if (("3" == bean!!.getTYPE())) {
                    list.add(bean)
                }
            }
            // The adapter gets the filtered list and reports taps back to onClick below.
            val adapter = CloudListAdapter(this, list, this, "gate")
            binding.recycleGridview.setAdapter(adapter)

            // GridLayoutManager extends LinearLayoutManager, so it fits this type; a span count of
            // 2 gives two columns.
            val mLayoutManager: LinearLayoutManager = GridLayoutManager(this, 2)
            mLayoutManager.setReverseLayout(false)
            binding.recycleGridview.setLayoutManager(mLayoutManager)
        }
    }

    /**
     * The floor value for the tapped button is passed straight on to the popup.
     */
    override fun onClick(type: String, floor: String, position: Int) {
        if ("3" == type) {
            CloudPopupWindow(this, 0, floor).show()
        }
    }
}
