/*
 * Shows the floors passed in the "floors" argument as a tappable grid and, on a tap, builds a byte
 * payload from the "SN" argument and the chosen floor. It then broadcasts that payload over BLE
 * and, only if the broadcast starts, shows a toast and posts a lift log. onCreateView must set
 * binding before onViewCreated fills the list, and the resulting adapter calls back into onClick.
 */
package com.qualetro.home.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.qualetro.home.adapter.FloorAdapter
import com.qualetro.home.bleset.util.HexString
import com.qualetro.home.databinding.FragmentChooseFloorBinding
import com.qualetro.home.http.PushBleLiftLog
import com.qualetro.home.model.BaseModel
import com.qualetro.home.model.ChooseFloorModel
import com.qualetro.home.model.ElevatorsModel
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.util.BleBroadcast
import com.qualetro.home.util.LogUtil
import com.qualetro.home.views.MyToast

class ChooseFloorFragment : BaseFragment(), FloorAdapter.MainListAdapterOnClickHandler,
    PushBleLiftLog.Callback {
    val TAG = "ChooseFloorFragment"
    /**
     * Display names keyed by increaseid. A parsed floor that matches no entry here keeps a null
     * showfloor and is left out of the grid.
     */
    val showFloorsBeans = ArrayList<ElevatorsModel.DataBean.ShowFloorsBean>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentChooseFloorBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Four columns, laid out top to bottom.
        val gridLayoutManager = GridLayoutManager(context, 4)
        gridLayoutManager.reverseLayout = false
        binding.floorList.layoutManager = gridLayoutManager

        val floorStr = arguments?.get("floors").toString()
        LogUtil.e(tag, floorStr)
        if (floorStr.isNotEmpty()) {
            // Entries are "&"-separated, fields "#"-separated: physical floor, id, control A[, control B]
            val items = floorStr.split("&")
            val floorsBeans = ArrayList<ChooseFloorModel.DataBean.FloorsBean>()
            items.forEach {
                val item = it.split("#")
                // Entries with fewer than three fields are skipped.
                if (item.size >= 3) {
                    val bean = ChooseFloorModel.DataBean.FloorsBean()
                    bean.physicalfloor = item[0]
                    bean.increaseid = item[1].toInt()
                    // If several beans share the id, the last match wins.
                    for (showBean in showFloorsBeans) {
                        if (item[1].toInt() == showBean.increaseid) {
                            bean.showfloor = showBean.showfloor
                        }
                    }
                    bean.controla = item[2].toInt()
                    // A floor whose controls are both 1 (or controla is 1 when controlb is absent
                    // and defaults to 1) is kept only if it is the logged-in house's physical
                    // floor.
                    if (item.size == 4) {
                        bean.controlb = item[3].toInt()
                        if (bean.controla == 1 && bean.controlb == 1) {
                            if (bean.physicalfloor.toInt() != LoginHouseModel.getInstance().physicalfloor) {
                                return@forEach
                            }
                        }
                    } else {
                        bean.controlb = 1
                        if (bean.controla == 1) {
                            if (bean.physicalfloor.toInt() != LoginHouseModel.getInstance().physicalfloor) {
                                return@forEach
                            }
                        }
                    }

                    // On the house's own floor, the control for the house's door side is cleared:
                    // "A" in any case clears controla, and any other value clears controlb.
                    if (bean.physicalfloor.toInt() == LoginHouseModel.getInstance().physicalfloor) {
                        if ("A".equals(LoginHouseModel.getInstance().doorside, ignoreCase = true)) {
                            bean.controla = 0
                        } else {
                            bean.controlb = 0
                        }
                    }

                    if (bean.showfloor != null) {
                        floorsBeans.add(bean)
                    }
                }
            }
            val floorAdapter = FloorAdapter(activity, floorsBeans, this)
            binding.floorList.adapter = floorAdapter
        }
    }

    /**
     * Set in onCreateView. Reading it earlier throws.
     */
    lateinit var binding: FragmentChooseFloorBinding
    override fun onClick(bean: ChooseFloorModel.DataBean.FloorsBean) {
        val sn = arguments?.get("SN").toString()
        // Resulting code: controla 0 and controlb 0 gives "33", controla 0 alone gives "31",
        // controlb 0 alone gives "32", and otherwise "31".
        var instructions = if (bean.controlb == 0) {
            "32"
        } else {
            "31"
        }

        instructions = if (bean.controla == 0) "31" else instructions
        instructions = if (bean.controla == 0 && bean.controlb == 0) "33" else instructions

        // Zero-pads to at least three digits. For example, "5" becomes "0005", whose last three
        // characters "005" turn into the ASCII hex "303035".
        val physicalfloor = "000" + bean.physicalfloor
        // Takes the last ten SN characters as ASCII bytes, so the SN needs at least ten
        // characters.
        val snS: String = sn.substring(sn.length - 10)
        val snByte: ByteArray = snS.toByteArray()
        val prefix = HexString.bytesToHex(snByte)
        val suffix = physicalfloor.substring(physicalfloor.length - 3)
        val placeByte = suffix.toByteArray()
        val floor = HexString.bytesToHex(placeByte)

        // The payload is 18 bytes: the "1109" header, 10 SN bytes, "31", the instruction byte, 3
        // floor bytes and "30". The spaces are stripped next.
        val str = "11 09$prefix" + "31" + instructions + floor + "30"

        val replacedStr = str.replace(Regex(" "), "")
        val data: ByteArray = HexString.hexToBytes(replacedStr)
        LogUtil.e(TAG, "广播数据：${HexString.bytesToHex(data)} | 长度：${data.size}")

        val bleBroadcast = BleBroadcast.getInstance(requireActivity())
        // If getInstance returns null, result is null and nothing further happens.
        val result = bleBroadcast?.init(false, data)
        if (result == true) {
            MyToast.showSuccess("已发送，楼层点亮")
            PushBleLiftLog(this).execute()
        }
    }

    /**
     * The push response is ignored.
     */
    override fun pushBleLiftCallback(model: BaseModel) {}
}
