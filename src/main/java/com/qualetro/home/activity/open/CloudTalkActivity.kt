/*
 * Lists the saved buttons whose TYPE is "4" in a two-column grid and opens MACDoorActivity when
 * one is tapped. It reads and parses the "BUTTONS" user preference the same way as the door
 * screen, using CloudTalkButtonsToken for the list type, and passes the filtered list to
 * CloudListAdapter, which calls back onClick.
 */
package com.qualetro.home.activity.open

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.activity.MACDoorActivity
import com.qualetro.home.adapter.CloudListAdapter
import com.qualetro.home.databinding.ActivityCloudTalkBinding
import com.qualetro.home.bleset.util.SpacesItemDecoration
import com.qualetro.home.util.DataPaser
import com.qualetro.home.util.PreferenceUtils
import com.qualetro.home.model.RsHousing

class CloudTalkActivity : BaseActivity(), CloudListAdapter.CloudListAdapterOnClickHandler {

    lateinit var binding: ActivityCloudTalkBinding // 声明binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化 binding
        binding = ActivityCloudTalkBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        binding.recycleGridview.addItemDecoration(SpacesItemDecoration(8))

        val list: MutableList<RsHousing.Housing.BUTTONSBean?> = ArrayList<RsHousing.Housing.BUTTONSBean?>()
        val buttons = PreferenceUtils.getStringUser("BUTTONS", this)
        // When the preference holds "0", nothing is parsed and the grid gets no adapter or layout
        // manager.
        if ("0" != buttons) {
            val buttonsList: MutableList<RsHousing.Housing.BUTTONSBean?> =
                DataPaser.getGson().fromJson<MutableList<RsHousing.Housing.BUTTONSBean?>>(buttons, CloudTalkButtonsToken().type)
            for (bean in buttonsList) {
                // Only TYPE "4" entries are shown, the same type onClick checks before starting
                // the next screen.
                if (("4" == bean!!.getTYPE())) {
                    list.add(bean)
                }
            }
            val adapter = CloudListAdapter(this, list, this, "phone")
            binding.recycleGridview.setAdapter(adapter)

            // Two spans give two columns; GridLayoutManager is a LinearLayoutManager subclass.
            val mLayoutManager: LinearLayoutManager = GridLayoutManager(this, 2)
            mLayoutManager.setReverseLayout(false)
            binding.recycleGridview.setLayoutManager(mLayoutManager)
        }
    }

    /**
     * Floor and position are ignored here, so every type "4" tap opens the same screen.
     */
    override fun onClick(type: String, floor: String, position: Int) {
        if ("4" == type) {
            start(MACDoorActivity::class.java)
        }
    }
}
