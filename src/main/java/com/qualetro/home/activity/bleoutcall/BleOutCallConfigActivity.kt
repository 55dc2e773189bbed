/*
 * Lets the user pick a block, cell, lift group and lift from the community's lift configuration,
 * then writes a Bluetooth outcall configuration built from the chosen cell and lift. onCreate
 * wires the four picker fields and then requests the configuration, and OnResponse stores only the
 * block list. Each picker builds an id-to-name map from its level's list and hands it to
 * getOptionItem. Its selection callback records the choice, loads the next level's list and clears
 * every level below. The confirm button is enabled only after a lift is picked, and configLiftInfo
 * then packs the cell and lift serial into bytes for BleBroadcast.
 */
package com.qualetro.home.activity.bleoutcall

import android.graphics.Color
import android.os.Bundle
import com.qualetro.home.SaveKey
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.base.C2BHttpRequest
import com.qualetro.home.base.Http
import com.qualetro.home.base.HttpListener
import com.qualetro.home.bleset.util.HexString
import com.qualetro.home.databinding.ActivityGetLiftByCellGroupBinding
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.model.ReLiftConfigDataVO
import com.qualetro.home.util.BleBroadcast
import com.qualetro.home.util.DataPaser
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.SaveUtils
import com.qualetro.home.views.MyToast
import com.qualetro.home.views.dialog.ToastUtil
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView

class BleOutCallConfigActivity : BaseActivity(), HttpListener {

    companion object {
        private const val TAG = "GetLiftByCellGroupActivity"
    }


    private val c2BHttpRequest = C2BHttpRequest(this, this)
    private var reLiftConfigDataVO: ReLiftConfigDataVO? = null
    lateinit var binding: ActivityGetLiftByCellGroupBinding
    /**
     * Option lists for each picker level. blocks comes from the server, and each lower list is
     * copied from the item picked one level up, so it stays null until that pick.
     */
    private var blocks: List<ReLiftConfigDataVO.DataBean.BlocksBean>? = null
    private var cells: List<ReLiftConfigDataVO.DataBean.BlocksBean.CellsBean>? = null
    private var groups: List<ReLiftConfigDataVO.DataBean.BlocksBean.CellsBean.CellLiftGroupsBean>? = null
    private var elevators: List<ReLiftConfigDataVO.DataBean.BlocksBean.CellsBean.CellLiftGroupsBean.LiftsBean>? = null
    private lateinit var communityID: String
    /**
     * Current choices, kept in step with the lists above. Picking a level resets every choice
     * below it to null, and configLiftInfo requires all four.
     */
    private var selectedBlock: ReLiftConfigDataVO.DataBean.BlocksBean? = null
    private var selectedCell: ReLiftConfigDataVO.DataBean.BlocksBean.CellsBean? = null
    private var selectedGroup: ReLiftConfigDataVO.DataBean.BlocksBean.CellsBean.CellLiftGroupsBean? = null
    private var selectedElevator: ReLiftConfigDataVO.DataBean.BlocksBean.CellsBean.CellLiftGroupsBean.LiftsBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGetLiftByCellGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusIcon(true)
        // initData must run first because it sets communityID, which getBaseData reads into the
        // request path.
        initData()
        getBaseData()
    }

    private fun initData() {
        binding.address.text = SaveUtils.getString(SaveKey.NowRoomName)
        communityID = LoginHouseModel.getInstance().communityid.toString()
        binding.etBlock.setOnClickListener { showBlocksPicker() }
        binding.etCell.setOnClickListener { showCellsPicker() }
        binding.etLiftGroup.setOnClickListener { showGroupsPicker() }
        binding.etLift.setOnClickListener { showElevatorsPicker() }
        binding.btnSure.setOnClickListener { configLiftInfo() }
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Stays disabled until a lift is chosen in the 电梯 picker, and any higher-level pick
        // disables it again.
        binding.btnSure.isEnabled = false
    }

    private fun getBaseData() {
        // One timestamp feeds both the key and the TIMESTAMP parameter, so it is computed once and
        // reused. The reply is handled in OnResponse with request id 1.
        val timeStamp = System.currentTimeMillis().toString()
        val fkey = c2BHttpRequest.getKey(communityID, timeStamp)
        val path = "appcity/getLiftConfigByCellGroup?COMMUNITYID=$communityID&FKEY=$fkey&TIMESTAMP=$timeStamp"
        c2BHttpRequest.getHttpResponse(path, 1)
    }

    private fun showBlocksPicker() {
        if (blocks.isNullOrEmpty()) {
            MyToast.showWarn("楼栋数据为空")
            return
        }
        // Keyed by block id so the picker can map an index back to an id. Only ids above zero with
        // a non-empty name are kept, and a repeated id keeps the last name seen: ids 3 and 3 named
        // A and B give one entry, 3 to B.
        val mDataList = HashMap<Int, String>()
        blocks?.forEach {
            val id = it.blockid
            if (id > 0 && !it.blockname.isNullOrEmpty()) {
                mDataList[id] = it.blockname
            }
        }
        if (mDataList.isEmpty()) {
            MyToast.showWarn("有效楼栋数据为空")
            return
        }
        getOptionItem(mDataList, "楼栋")
    }


    private fun showCellsPicker() {
        if (cells.isNullOrEmpty()) {
            MyToast.showWarn("单元数据为空")
            return
        }
        val mDataList = HashMap<Int, String>()
        cells?.forEach {
            val cellId = it.cellmm
            if (!cellId.isNullOrEmpty() && !it.cellname.isNullOrEmpty()) {
                // cellmm must be numeric text here because toInt throws on anything else. The 单元
                // callback matches it back with toIntOrNull.
                mDataList[cellId.toInt()] = it.cellname
            }
        }
        if (mDataList.isEmpty()) {
            MyToast.showWarn("有效单元数据为空")
            return
        }
        getOptionItem(mDataList, "单元")
    }

    private fun showGroupsPicker() {
        if (groups.isNullOrEmpty()) {
            MyToast.showWarn("群组数据为空")
            return
        }
        val mDataList = HashMap<Int, String>()
        groups?.forEach {
            val id = it.groupid
            if (id > 0 && !it.groupname.isNullOrEmpty()) {
                mDataList[id] = it.groupname
            }
        }
        if (mDataList.isEmpty()) {
            MyToast.showWarn("有效群组数据为空")
            return
        }
        getOptionItem(mDataList, "电梯群组")
    }

    private fun showElevatorsPicker() {
        if (elevators.isNullOrEmpty()) {
            MyToast.showWarn("电梯数据为空")
            return
        }
        val mDataList = HashMap<Int, String>()
        elevators?.forEach {
            // Lifts are keyed by groupid and labelled by remark, and the 电梯 callback looks the
            // lift up by that same groupid.
            val id = it.groupid
            if (id > 0 && !it.remark.isNullOrEmpty()) {
                mDataList[id] = it.remark
            }
        }
        if (mDataList.isEmpty()) {
            MyToast.showWarn("有效电梯数据为空")
            return
        }
        getOptionItem(mDataList, "电梯")
    }

    override fun OnResponse(result: String?, reqId: Int) {
        LogUtil.e(TAG, "OnResponse: $result")
        if (result == null) {
            ToastUtil.showMessage(applicationContext, "请检查网络")
        }
        // Only the block list is taken from the reply, and lower lists are read later from the
        // picked objects. A reply with a non-OK code or no data leaves the earlier lists
        // untouched.
        reLiftConfigDataVO = DataPaser.json2Bean(result, ReLiftConfigDataVO::class.java)
        reLiftConfigDataVO?.run {
            val code = this.code
            if (code == Http.HttpOk) {
                val data = this.data ?: return
                blocks = data.blocks
            } else {
                ToastUtil.showMessage(this@BleOutCallConfigActivity, msg)
            }
        }
    }


    /**
     * 获取自定义选项
     */
    private fun getOptionItem(mDataList: HashMap<Int, String>, display: String) {
        // keys and values are copied from the same unmodified HashMap, so their indexes line up:
        // options1 gives the name at values[options1] and the id at keys[options1]. Items appear
        // in HashMap order, not server order.
        val keys = ArrayList(mDataList.keys)
        val values = ArrayList(mDataList.values)
        // 初始化选择器
        val pvOptions: OptionsPickerView<Any> = OptionsPickerBuilder(
            this@BleOutCallConfigActivity
        ) { options1, _, _, _ ->
            LogUtil.e(TAG, "onOptionsSelect: option-->$options1")
            // display selects the level. Each branch fills its field, blanks the fields below,
            // sets the confirm button and loads the next level's list from the matched item, so
            // lower choices cannot outlive a change above them.
            when (display) {
                "楼栋" -> {
                    binding.etBlock.setText(values[options1])
                    binding.etCell.setText("")
                    binding.etLiftGroup.setText("")
                    binding.etLift.setText("")
                    binding.btnSure.isEnabled = false

                    selectedBlock = blocks?.find { it.blockid == keys[options1] }
                    selectedBlock?.let { cells = it.cells }
                    selectedCell = null
                    selectedGroup = null
                    selectedElevator = null
                    groups = null
                    elevators = null
                }

                "单元" -> {
                    binding.etCell.setText(values[options1])
                    binding.etLiftGroup.setText("")
                    binding.etLift.setText("")
                    binding.btnSure.isEnabled = false

                    selectedCell = cells?.find { it.cellmm?.toIntOrNull() == keys[options1] }
                    selectedCell?.let { groups = it.cellLiftGroups }
                    selectedGroup = null
                    selectedElevator = null
                    elevators = null
                }

                "电梯群组" -> {
                    binding.etLiftGroup.setText(values[options1])
                    binding.etLift.setText("")
                    binding.btnSure.isEnabled = false

                    selectedGroup = groups?.find { it.groupid == keys[options1] }
                    selectedGroup?.let { elevators = it.lifts }
                    selectedElevator = null
                }

                "电梯" -> {
                    binding.etLift.setText(values[options1])
                    binding.etLift.isSelected = true
                    binding.btnSure.isEnabled = true

                    selectedElevator = elevators?.find { it.groupid == keys[options1] }
                }
            }
        }
            .setTitleText("${display}选择")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK) // 设置选中项文字颜色
            .setContentTextSize(20)
            .build()
        pvOptions.show()
        pvOptions.setPicker(values as List<Any>?)
    }

    /**
     * 配置方法
     */
    private fun configLiftInfo() {
        // Returns silently unless all four levels are chosen. After that, cellmm and the lift
        // serial must be non-null or the !! throws.
        selectedBlock ?: return
        selectedCell ?: return
        selectedGroup ?: return
        selectedElevator ?: return
        bleOutCallConfig(selectedCell?.cellmm!!, selectedElevator?.getLIFT_SN()!!)
    }

    /**
     * 蓝牙外呼配置
     */
    private fun bleOutCallConfig(cellName: String, liftName: String) {
        // This fixed four-character prefix is sent as its text bytes ahead of the cell and lift
        // fields.
        val sn = "6574"
        val snHex = HexString.bytesToHex(sn.toByteArray())
        // The cell id is left-padded with zeros and cut to its last four characters, so 12 becomes
        // 0012 and 12345 becomes 2345.
        val cellHex = HexString.bytesToHex(
            ("0000$cellName")
                .substring(("0000$cellName").length - 4).toByteArray()
        )
        // Keeps the last ten characters of the lift serial, so liftName must have at least ten
        // characters or substring throws.
        val groupName = liftName.substring(liftName.length - 10)
        val liftHex = HexString.bytesToHex(groupName.toByteArray())
        // The loop appends 00 pairs until the hex text is at least 36 characters long, and a
        // longer result is left as it is. 36 hex characters are 18 bytes, the size of the 4 + 4 +
        // 10 text parts for ASCII input.
        var configHex = snHex + cellHex + liftHex
        //00补齐
        while (configHex.length < 36) configHex += "00"
        val hex = HexString.hexToBytes(configHex.replace(" ".toRegex(), ""))
        val bleBroadcast = BleBroadcast.getInstance(this)
        // Success is shown only when initWithBleOutCall returns true. A null instance or a false
        // result shows the failure toast.
        if (bleBroadcast?.initWithBleOutCall(hex) == true) {
            MyToast.showSuccess("配置成功")
        } else {
            MyToast.showError("配置失败")
        }
    }

}
