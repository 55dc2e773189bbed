/*
 * Lets the user drill down from a city through community, block and cell to one house unit, then
 * sends the chosen address and ids to HouseClaimActivity. The city comes from GetCityForAmap at
 * startup. After that, each successful fetch in the chain GetCommunity, GetBlock, GetCell,
 * GetHouse fills one of two shared lists, listL or listR, and sets click handlers that start the
 * next fetch. The current selection lives in the name and id fields, which initAddress turns into
 * a breadcrumb of clickable segments. Tapping a segment calls clean(), restores only the levels
 * above it and fetches again. City and searched-community choices come back through
 * onActivityResult.
 */
package com.qualetro.home.activity.house.Add

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.qualetro.home.R
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.adapter.BlockAdapter
import com.qualetro.home.adapter.CellAdapter
import com.qualetro.home.adapter.CommunityAdapter
import com.qualetro.home.adapter.HouseAdapter
import com.qualetro.home.base.Http
import com.qualetro.home.databinding.ActivityChooseHouseBinding
import com.qualetro.home.http.GetBlock
import com.qualetro.home.http.GetCell
import com.qualetro.home.http.GetCityForAmap
import com.qualetro.home.http.GetCommunity
import com.qualetro.home.http.GetHouse
import com.qualetro.home.model.AmapCityModel
import com.qualetro.home.model.ReBlockVO
import com.qualetro.home.model.ReCellVO
import com.qualetro.home.model.ReCommunityVO
import com.qualetro.home.model.ReUnitVO
import com.qualetro.home.util.LogUtil
import com.qualetro.home.views.MyToast

class ChooseHouseActivity : BaseActivity() {
    val tag = this::class.java.simpleName
    lateinit var binding: ActivityChooseHouseBinding
    /**
     * Breadcrumb text rebuilt by initAddress, such as "City > Community > Block", with " > "
     * between non-empty names.
     */
    var addressNow = ""
    var cityNow = ""
    var communityNow = ""
    /**
     * Each id uses -1 for nothing chosen; getCommunity treats -1 as "select the first community".
     */
    var communityId = -1
    var blockNow = ""
    var blockId = -1
    var cellNow = ""
    var cellId = -1
    var houseNow = ""
    var houseId = -1
    /**
     * Each adapter is created once and swapped into the two lists: community and cell share listL,
     * block and house share listR.
     */
    lateinit var communityAdapter: CommunityAdapter
    lateinit var blockAdapter: BlockAdapter
    lateinit var cellAdapter: CellAdapter
    lateinit var houseAdapter: HouseAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseHouseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusIcon(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.setOnMenuItemClickListener {
            // Request code 1000 marks the search result; onActivityResult also requires resultCode
            // 1000 for it.
            startActivityForResult(Intent(this, SearchCommunityActivity::class.java), 1000)
            true
        }
        binding.autoCityView.setOnClickListener { startActivityForResult(Intent(this, ChooseCityActivity::class.java), 1001) }
        communityAdapter = CommunityAdapter(this)
        blockAdapter = BlockAdapter(this)
        cellAdapter = CellAdapter(this)
        houseAdapter = HouseAdapter(this)
        // Must run after the adapters are assigned, because the fetch callbacks use them.
        init()
    }

    /**
     * Uses the located city only when status is 1 and the name is non-empty, otherwise a fixed
     * default name. At first start communityId is still -1, so the first community of that city
     * gets preselected.
     */
    fun init() {
        GetCityForAmap(object : GetCityForAmap.Callback {//自动定位城市
            override fun amapCityCallback(model: AmapCityModel) {
                cityNow = if (model.status == 1) {
                    if (model.city.length > 0) model.city else "南京"
                } else {
                    "南京"
                }
                binding.chooseCity.setText(cityNow)
                binding.toolbar.setTitle(R.string.choose_block)
                binding.chooseTitle1.setText(R.string.choose_block_please)
                initAddress()
                getCommunity(communityId)
            }
        }).execute()
    }

    /**
     * Loads communities for cityNow and marks one as chosen. With rid -1 the first one is chosen;
     * otherwise the entry whose rid matches. If nothing matches, no entry is marked and the fields
     * keep their current values.
     */
    private fun getCommunity(rid: Int) {
        GetCommunity(object : GetCommunity.Callback {
            override fun communityCallback(model: ReCommunityVO) {
                if (model.code == Http.HttpOk) {
                    if (model.data != null && model.data.size > 0) {
                        //默认选中第一项
                        var data = model.data
                        if (rid != -1) {
                            for (vo: ReCommunityVO.CommunityVO in data) {
                                if (vo.rid == rid) {
                                    vo.isChoose = true
                                    communityId = vo.rid
                                    communityNow = vo.communityname
                                    LogUtil.e(tag, communityNow)
                                    break
                                }
                            }
                        } else {
                            (data[0] as ReCommunityVO.CommunityVO).isChoose = true
                            communityNow = (data[0] as ReCommunityVO.CommunityVO).communityname
                            communityId = (data[0] as ReCommunityVO.CommunityVO).rid
                        }
                        // The same data list is captured by the click listener below, so isChoose
                        // flags are changed in place and the adapter only needs
                        // notifyDataSetChanged.
                        communityAdapter.setBeans(data)
                        binding.listL.setAdapter(communityAdapter)
                        // getBlock reads communityId, so it must come after the selection above.
                        getBlock()
                        initAddress()
                        // Replaces any listener on listL, including the cell listener set by
                        // getCell, so listL clicks act on communities again.
                        binding.listL.setOnItemClickListener { parent, view, i, l ->
                            for (vo: ReCommunityVO.CommunityVO in data) {
                                vo.isChoose = false
                            }
                            (data[i] as ReCommunityVO.CommunityVO).isChoose = true
                            communityId = (data[i] as ReCommunityVO.CommunityVO).rid
                            communityAdapter.notifyDataSetChanged()
                            communityNow = (data[i] as ReCommunityVO.CommunityVO).communityname
                            initAddress()
                            getBlock()
                        }
                    }
                } else {
                    MyToast.showError(model.msg)
                }
            }
        }).execute(cityNow)

    }

    /**
     * Shows blocks for communityId in listR with nothing preselected. A block tap moves the left
     * list on to cells. Empty or failed results leave listR as it was.
     */
    fun getBlock() {
        GetBlock(object : GetBlock.Callback {
            override fun blockCallback(model: ReBlockVO) {
                if (model.code == Http.HttpOk) {
                    if (model.data != null && model.data.size > 0) {
                        var data = model.data
                        blockAdapter.setBeans(data)
                        binding.listR.setAdapter(blockAdapter)
                        binding.listR.setOnItemClickListener { parent, view, i, l ->
                            for (vo: ReBlockVO.BlockVO in data) {
                                vo.isChoose = false
                            }
                            (data[i] as ReBlockVO.BlockVO).isChoose = true
                            blockId = (data[i] as ReBlockVO.BlockVO).rid
                            blockAdapter.notifyDataSetChanged()
                            // The prompt switches from choosing a block to choosing a cell.
                            binding.chooseTitle1.setText(R.string.choose_cell_please)
                            // getCell reads only blockId, which is already set at this point, so
                            // assigning blockNow afterwards does not affect the request.
                            getCell()
                            blockNow = (data[i] as ReBlockVO.BlockVO).blockname
                            initAddress()
                        }
                    }
                } else {
                    MyToast.showError(model.msg)
                }
            }
        }).execute(communityId)
    }

    /**
     * Replaces the community list in listL with cells of blockId. It preselects the first cell and
     * loads its houses right away, so houses show without a further tap.
     */
    fun getCell() {
        GetCell(object : GetCell.Callback {
            override fun cellCallback(model: ReCellVO) {
                if (model.code == Http.HttpOk) {
                    if (model.data != null && model.data.size > 0) {
                        var data = model.data
                        (data[0] as ReCellVO.CellVO).isChoose = true
                        cellId = (data[0] as ReCellVO.CellVO).rid
                        cellNow = (data[0] as ReCellVO.CellVO).cellname
                        cellAdapter.setBeans(data)
                        binding.listL.setAdapter(cellAdapter)
                        getHouse()
                        // A cell tap only re-marks the cell and refetches houses; it does not
                        // rebuild the breadcrumb.
                        binding.listL.setOnItemClickListener { parent, view, i, l ->
                            for (vo: ReCellVO.CellVO in data) {
                                vo.isChoose = false
                            }
                            (data[i] as ReCellVO.CellVO).isChoose = true
                            cellId = (data[i] as ReCellVO.CellVO).rid
                            cellNow = (data[i] as ReCellVO.CellVO).cellname
                            cellAdapter.notifyDataSetChanged()
                            getHouse()
                        }
                    }
                } else {
                    MyToast.showError(model.msg)
                }
            }
        }).execute(blockId)
    }

    /**
     * Needs both blockId and cellId. Picking a house ends the flow.
     */
    fun getHouse() {
        GetHouse(object : GetHouse.Callback {
            override fun houseCallback(model: ReUnitVO) {
                if (model.code == Http.HttpOk) {
                    if (model.data != null && model.data.size > 0) {
                        var data = model.data
                        houseAdapter.setBeans(data)
                        binding.listR.setAdapter(houseAdapter)
                        binding.listR.setOnItemClickListener { parent, view, i, l ->
                            for (vo: ReUnitVO.UnitVO in data) {
                                vo.isChoose = false
                            }
                            (data[i] as ReUnitVO.UnitVO).isChoose = true
                            houseId = (data[i] as ReUnitVO.UnitVO).rid
                            houseNow = (data[i] as ReUnitVO.UnitVO).unitno
                            houseAdapter.notifyDataSetChanged()
                            initAddress()
                            // Strips spaces and separators, so "A > B > C > D > E" becomes
                            // "ABCDE". Spaces inside names are removed too.
                            var temp = addressNow.replace(" ", "")
                            temp = temp.replace(">", "")
                            // Keys read by HouseClaimActivity. The cell id is not passed, only
                            // community, block and unit ids.
                            var bundle = Bundle().apply {
                                putString("Address", temp)
                                putInt("COMMUNITYID", communityId)
                                putInt("BLOCKID", blockId)
                                putInt("UNITID", houseId)
                            }
                            start(HouseClaimActivity::class.java, bundle)
                            // Closes this screen once the claim screen is launched.
                            finish()
                        }
                    }
                } else {
                    // On an error code listR is emptied, so houses of a previously chosen cell
                    // stay hidden.
                    binding.listR.setAdapter(null)
                    MyToast.showError(model.msg)
                }
            }
        }).execute(blockId, cellId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.e(tag, "requestCode:" + requestCode)
        LogUtil.e(tag, "resultCode:" + resultCode)
        // Each branch needs resultCode 1000; any other result leaves the state untouched. data!!
        // and extras!! throw if the result carries no extras.
        if (requestCode == 1001 && resultCode == 1000) {//城市选择
            // Every selection is reset before the new city is applied, so communityId is -1 and
            // the first community gets preselected.
            clean()
            cityNow = data!!.extras!!.getString("City").toString()
            binding.chooseCity.setText(cityNow)
            binding.toolbar.setTitle(R.string.choose_block)
            binding.chooseTitle1.setText(R.string.choose_block_please)
            initAddress()
            getCommunity(communityId)
        }
        if (requestCode == 1000 && resultCode == 1000) {//小区选择（通过搜索）
            clean()
            cityNow = data!!.extras!!.getString("City").toString()
            // Defaults to 0 when the key is missing. Because 0 differs from -1, getCommunity then
            // looks for rid 0 instead of taking the first entry.
            communityId = data.extras?.getInt("CommunityId", 0)!!
            binding.chooseCity.setText(cityNow)
            binding.toolbar.setTitle(R.string.choose_block)
            binding.chooseTitle1.setText(R.string.choose_block_please)
            initAddress()
            getCommunity(communityId)
        }
    }

    /**
     * Rebuilds addressNow from the non-empty names and attaches a click span to each of the city,
     * community, block and cell segments. The house segment gets no span.
     */
    fun initAddress() {
        addressNow = ""
        if (cityNow.length > 0) {
            addressNow = cityNow;
        }
        if (communityNow.length > 0) {
            addressNow += " > " + communityNow
        }
        if (blockNow.length > 0) {
            addressNow += " > " + blockNow
        }
        if (cellNow.length > 0) {
            addressNow += " > " + cellNow
        }
        if (houseNow.length > 0) {
            addressNow += " > " + houseNow
        }
        val span = SpannableString(addressNow)
        // index holds the end offset of the last segment written. Each later segment starts 3
        // characters on, past " > ". Example: city "AB" spans 0..2; community "XYZ" then spans
        // 5..8.
        var index = 0
        // The offsets stay in step with the string above only because both use the same emptiness
        // checks in the same order.
        if (cityNow.length > 0) {
            index = cityNow.length
            span.setSpan(Clickable(cityClick), 0, index, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (communityNow.length > 0) {
            val oldIndex = index + 3
            index = oldIndex + communityNow.length
            span.setSpan(Clickable(communityClick), oldIndex, index, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (blockNow.length > 0) {
            val oldIndex = index + 3
            index = oldIndex + blockNow.length
            span.setSpan(Clickable(blockClick), oldIndex, index, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (cellNow.length > 0) {
            val oldIndex = index + 3
            index = oldIndex + cellNow.length
            span.setSpan(Clickable(cellClick), oldIndex, index, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.addressInfo.setText(span)
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpans.
        binding.addressInfo.setMovementMethod(LinkMovementMethod.getInstance())

    }

    /**
     * Same as tapping the city selector: reopens the city chooser with request code 1001.
     */
    private val cityClick = View.OnClickListener {
        startActivityForResult(Intent(this@ChooseHouseActivity, ChooseCityActivity::class.java), 1001)
    }
    /**
     * Keeps only the city. communityId becomes -1, so the refetch preselects the first community
     * and continues to blocks.
     */
    private val communityClick = View.OnClickListener {
        var temp = cityNow;
        clean()
        cityNow = temp
        getCommunity(communityId)
    }
    /**
     * Keeps city and community, then reloads communities, reselecting the saved id. That lists
     * blocks again with no block chosen.
     */
    private val blockClick = View.OnClickListener {
        var tempCity = cityNow
        var tempCommunity = communityNow
        var tempCommunityId = communityId
        clean()
        cityNow = tempCity
        communityNow = tempCommunity
        communityId = tempCommunityId
        getCommunity(communityId)
    }
    /**
     * Keeps everything down to the block and reloads its cells. The first cell and its houses show
     * again.
     */
    private val cellClick = View.OnClickListener {
        var tempCity = cityNow
        var tempCommunity = communityNow
        var tempCommunityId = communityId
        var tempBlock = blockNow
        var tempBlockId = blockId
        clean()
        cityNow = tempCity
        communityNow = tempCommunity
        communityId = tempCommunityId
        blockNow = tempBlock
        blockId = tempBlockId
        getCell()
    }

    /**
     * Resets every name to empty and every id to -1. Callers that keep upper levels save and
     * restore them around this call.
     */
    private fun clean() {
        addressNow = ""
        cityNow = ""
        communityNow = ""
        communityId = -1
        blockNow = ""
        blockId = -1
        cellNow = ""
        cellId = -1
        houseNow = ""
        houseId = -1
    }

    /**
     * Breadcrumb span: gray text, no underline, transparent background. Taps go to the wrapped
     * listener.
     */
    inner class Clickable(var lister: View.OnClickListener) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.gray_3)
            ds.isUnderlineText = false
            ds.bgColor = 0x00000000;
        }

        override fun onClick(v: View) {
            lister.onClick(v)
        }
    }

}
