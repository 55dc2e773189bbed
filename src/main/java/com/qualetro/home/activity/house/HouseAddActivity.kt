/*
 * Lets the user pick an address step by step (city, community, block, then either a cell and a
 * unit or a unit directly) and passes the chosen unit to HouseClaimActivity. Each level has its
 * own list panel; an item click hides the other panels, clears the next level's list, records the
 * choice and sends a request tagged 1 to 5 through C2BHttpRequest. OnResponse matches the reply by
 * that tag, parses it into the matching VO field and refills the string list behind the next
 * adapter. A clicked position is mapped straight back into the VO's data, so each string list must
 * keep the same order as its VO. The name views on later panels call onClick to reopen an earlier
 * panel without clearing what was loaded.
 */
package com.qualetro.home.activity.house

import android.os.Bundle
import android.view.View
import com.qualetro.home.Const
import com.qualetro.home.R
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.adapter.HouseAuthAdapter
import com.qualetro.home.adapter.ItemStringAdapter
import com.qualetro.home.base.C2BHttpRequest
import com.qualetro.home.base.Http
import com.qualetro.home.base.HttpListener
import com.qualetro.home.databinding.ActivityHouseAddBinding
import com.qualetro.home.util.DataPaser
import com.qualetro.home.util.LogUtil
import com.qualetro.home.views.MyToast
import com.qualetro.home.model.ReBlockVO
import com.qualetro.home.model.ReCellVO
import com.qualetro.home.model.ReCityVO
import com.qualetro.home.model.ReCommunityVO
import com.qualetro.home.model.ReUnitVO

class HouseAddActivity : BaseActivity(), HttpListener,
    View.OnClickListener {

    /**
     * Names of the chosen city and block. toRoom joins them, in order, into the address it passes
     * on.
     */
    private var citys: String? = null
    private var blocks: String? = null
    val tag = this::class.java.simpleName
    lateinit var binding: ActivityHouseAddBinding

    /**
     * Not attached to any list here; the four HouseAuthAdapter fields below drive the panels.
     */
    private var adapter: ItemStringAdapter = ItemStringAdapter(this)
    private val city: MutableList<String> = ArrayList()
    private val community: MutableList<String> = ArrayList()
    private val block: MutableList<String> = ArrayList()
    private val unit: MutableList<String> = ArrayList()
    /**
     * Last parsed reply for each level. Click handlers index their data by list position, so the
     * matching request must have answered before its list can be clicked.
     */
    private var cityVO: ReCityVO? = null
    private var reCommunityVO: ReCommunityVO? = null
    private var reBlockVO: ReBlockVO? = null
    private var reUnitVO: ReUnitVO? = null
    private var reCellVO: ReCellVO? = null
    private val c2BHttpRequest = C2BHttpRequest(this, this)

    private var cityAdapter: HouseAuthAdapter? = null
    private var communityAdapter: HouseAuthAdapter? = null
    private var blockAdapter: HouseAuthAdapter? = null
    private var unitAdapter: HouseAuthAdapter? = null

    private var commentName: String? = null
    /**
     * Set from the chosen block; BLOCKID is passed on by toRoom together with the unit's own ids.
     */
    private var BLOCKNO: String? = null
    private var BLOCKID = 0
    private var COMMUNITYID = 0
    private var communitys: String? = null
    private var units: String? = null
    private var shengStr: String? = null
    /**
     * True while panel 4 lists cells (reply 4) and false while it lists units (reply 5). It is set
     * when the reply arrives, not when the request is sent.
     */
    private var iscell: Boolean = false
    /**
     * Name of the chosen cell, or empty when the block needs no cell. toRoom puts it into the
     * address only when it is non-empty.
     */
    private var strcell: String = ""


    /**
     * Builds the address text for the unit at position i and opens HouseClaimActivity with it and
     * the unit, block and community ids, then closes this screen. It is reached only while iscell
     * is false, so i indexes both unit and reUnitVO.data from the same type 5 reply.
     */
    private fun toRoom(i: Int) {
        try {
            val bundle = Bundle()
            var room = ""
            // Example: city "A", community "B", block "C", cell "D" and unit "101" followed by the
            // room suffix give "ABCD101" plus that suffix. With no cell the text is "ABC101" plus
            // the suffix.
            room = if (strcell.length > 0) {
                citys + communitys + blocks + strcell + unit[i]
            } else {
                citys + communitys + blocks + unit[i]
            }
            bundle.putString("Address", room)
            bundle.putInt("UNITID", reUnitVO!!.data[i].rid)
            bundle.putInt("BLOCKID", BLOCKID)
            // The community id comes from the unit record, not from COMMUNITYID.
            bundle.putInt("COMMUNITYID", reUnitVO!!.data[i].communityid)
            start(HouseClaimActivity::class.java, bundle)
            finish()
        } catch (e: Exception) {
            LogUtil.e(tag, e.message)
            MyToast.showWarn(R.string.data_error)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHouseAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Only the city panel shows at start; each later panel is revealed by a click on the level
        // before it.
        binding.mySetAdresschoose1.visibility = View.VISIBLE
        binding.mySetAdresschoose2.visibility = View.GONE
        binding.mySetAdresschoose3.visibility = View.GONE
        binding.mySetAdresschoose4.visibility = View.GONE
        binding.celllayout.visibility = View.GONE

        //获取城市
        val t = "" + System.currentTimeMillis()
        // The city list request has no parameter, so the key is made from an empty value and the
        // timestamp.
        val key = c2BHttpRequest.getKey("", t)
        val cityurl = Http.GETCITY + "?FKEY=" + key + "&TIMESTAMP=" + t
        c2BHttpRequest.getHttpResponse(cityurl, 1)

        // The adapters wrap the mutable lists themselves, so OnResponse refills those lists in
        // place and calls notifyDataSetChanged. Replacing a list object would detach it from its
        // adapter.
        cityAdapter = HouseAuthAdapter(this, city)
        communityAdapter = HouseAuthAdapter(this, community)
        blockAdapter = HouseAuthAdapter(this, block)
        unitAdapter = HouseAuthAdapter(this, unit)
        binding.mySetAdresschooseListview1.adapter = cityAdapter
        binding.mySetAdresschooseListview2.adapter = communityAdapter
        binding.mySetAdresschooseListview3.adapter = blockAdapter
        binding.mySetAdresschooseListview4.adapter = unitAdapter
        binding.mySetAdresschooseSheng2.setOnClickListener(this)
        binding.mySetAdresschooseSheng3.setOnClickListener(this)
        binding.mySetAdresschooseShi3.setOnClickListener(this)
        binding.mySetAdresschooseSheng4.setOnClickListener(this)
        binding.mySetAdresschooseShi4.setOnClickListener(this)
        binding.mySetAdresschooseShi5.setOnClickListener(this)

        binding.mySetAdresschooseListview1.setOnItemClickListener { _, _, position, _ ->
            community.clear()
            communityAdapter!!.notifyDataSetChanged()
            binding.mySetAdresschoose1.visibility = View.GONE
            binding.mySetAdresschoose2.visibility = View.VISIBLE
            binding.mySetAdresschoose3.visibility = View.GONE
            binding.mySetAdresschoose4.visibility = View.GONE
            // The city is read from the string list, not from cityVO, because type 1 skips null
            // entries and the two can differ in length.
            citys = city[position]
            shengStr = city[position]
            binding.mySetAdresschooseSheng2.setText(citys)
            val t = "" + System.currentTimeMillis()
            // The key is made from the same city value that goes into the CITY field, together
            // with the shared timestamp.
            val key = c2BHttpRequest.getKey(citys + "", t)
            val map = HashMap<String, String>()
            map["CITY"] = citys!!
            map["TIMESTAMP"] = t
            map["FKEY"] = key
            c2BHttpRequest.postHttpResponse(Http.GETCOMMUNITY, map, 2)
        }
        binding.mySetAdresschooseListview2.setOnItemClickListener { _, _, position, _ ->
            block.clear()
            blockAdapter!!.notifyDataSetChanged()
            binding.mySetAdresschoose1.visibility = View.GONE
            binding.mySetAdresschoose2.visibility = View.GONE
            binding.mySetAdresschoose3.visibility = View.VISIBLE
            binding.mySetAdresschoose4.visibility = View.GONE
            // The position indexes reCommunityVO.data directly. This holds because reply 2 added
            // one name per record in order.
            val vo = reCommunityVO!!.data[position]
            COMMUNITYID = vo.rid
            binding.mySetAdresschooseSheng3.setText(shengStr)
            commentName = vo.communityname
            binding.mySetAdresschooseShi3.setText(commentName)
            communitys = vo.communityname
            val t = "" + System.currentTimeMillis()
            val key = c2BHttpRequest.getKey("" + vo.rid, t)
            val blockurl =
                Http.GETBLOCK + "COMMUNITYID=" + vo.rid + "&FKEY=" + key + "&TIMESTAMP=" + t
            c2BHttpRequest.getHttpResponse(blockurl, 3)
        }
        binding.mySetAdresschooseListview3.setOnItemClickListener { _, _, position, _ ->
            unit.clear()
            unitAdapter!!.notifyDataSetChanged()
            binding.mySetAdresschoose1.visibility = View.GONE
            binding.mySetAdresschoose2.visibility = View.GONE
            binding.mySetAdresschoose3.visibility = View.GONE
            binding.mySetAdresschoose4.visibility = View.VISIBLE
            // cellreqd "T" decides whether panel 4 first lists cells (request 4) or lists units
            // straight away (request 5).
            val vo = reBlockVO!!.data[position]
            binding.mySetAdresschooseSheng3.setText(shengStr)

            binding.mySetAdresschooseShi4.setText(commentName)
            blocks = vo.blockname
            binding.mySetAdresschooseShi3.setText(commentName)
            binding.mySetAdresschooseSheng4.setText(citys)
            BLOCKID = vo.rid
            BLOCKNO = vo.blockno
            binding.mySetAdresschooseShi5.setText(blocks)
            val t = "" + System.currentTimeMillis()
            val key = c2BHttpRequest.getKey("" + vo.rid, t)
            binding.celllayout.visibility = View.GONE
            // Resetting the cell here stops a cell chosen under an earlier block from entering the
            // next address.
            strcell = ""
            if (vo.cellreqd != null && vo.cellreqd == "T") {
                binding.mySetAdresschooseTextview4.text = "请选择  单元/其他..."
                val unitcellurl = Http.GETCELL + "BLOCKID=" + vo.rid + "&FKEY=" + key + "&TIMESTAMP=" + t
                c2BHttpRequest.getHttpResponse(unitcellurl, 4)
            } else {
                binding.mySetAdresschooseTextview4.text = "请选择  楼栋/其他..."
                val uniturl = Http.GETUNIT + "BLOCKID=" + vo.rid + "&FKEY=" + key + "&TIMESTAMP=" + t
                c2BHttpRequest.getHttpResponse(uniturl, 5)
            }
        }
        // In cell mode a click picks a cell and asks for its units. The type 5 reply then clears
        // iscell, so the next click on the same list opens toRoom.
        binding.mySetAdresschooseListview4.setOnItemClickListener { _, _, position, _ ->
            if (iscell) {
                binding.celllayout.visibility = View.VISIBLE
                val vo = reCellVO!!.data[position]
                binding.txCell.text = vo.cellname
                strcell = vo.cellname
                // This local BLOCKID is used only for the URL; the field keeps the id from the
                // block click, and toRoom passes that one on.
                val BLOCKID = vo.blockid
                val CELLID = vo.rid
                val t = "" + System.currentTimeMillis()
                val key = c2BHttpRequest.getKey(vo.blockid.toString() + "", t)
                val unitcellurl =
                    Http.GETUNIT + "BLOCKID=" + BLOCKID + "&CELLID=" + CELLID + "&FKEY=" + key + "&TIMESTAMP=" + t
                c2BHttpRequest.getHttpResponse(unitcellurl, 5)
            } else {
                toRoom(position)
            }
        }
    }

    /**
     * Called with the raw reply and the tag given when the request was sent. For tags 2 to 5, a
     * null data field exits the whole method and leaves the previous list shown.
     */
    override fun OnResponse(jsonData: String, type: Int) {
        LogUtil.e(tag, jsonData)
        when (type) {
            1 -> {
                cityVO = DataPaser.json2Bean(jsonData, ReCityVO::class.java)
                // The city reply is not checked against Const.HttpOk; only a parsed object with
                // non-null data refills the list.
                if (cityVO != null && cityVO!!.data != null) {
                    city.clear()
                    for (vo in cityVO!!.data) {
                        if (vo != null) {
                            // Null records are skipped, but a record whose city is null throws
                            // here.
                            city.add(vo.city!!)
                        }
                    }
                    cityAdapter!!.notifyDataSetChanged()
                }
            }
            2 -> {
                reCommunityVO = DataPaser.json2Bean(jsonData, ReCommunityVO::class.java)
                reCommunityVO?.let {
                    if (it.code == Const.HttpOk) {
                        if (it.data == null) return
                        community.clear()
                        for (vo in it.data) {
                            community.add(vo.communityname!!)
                        }
                        communityAdapter!!.notifyDataSetChanged()
                    } else {
                        MyToast.showError(it.msg)
                    }
                }
            }
            3 -> {
                reBlockVO = DataPaser.json2Bean(jsonData, ReBlockVO::class.java)
                reBlockVO?.let {
                    if (it.code == Const.HttpOk) {
                        if (it.data == null) return
                        block.clear()
                        for (vo in it.data) {
                            // Appending an empty string turns a null block name into the text
                            // "null" rather than failing.
                            block.add(vo.blockname.toString() + "")
                        }
                        blockAdapter!!.notifyDataSetChanged()
                    } else {
                        MyToast.showError(it.msg)
                    }
                }
            }
            4 -> {
                // iscell changes before parsing, so even a failed or empty cell reply switches
                // panel 4 clicks to cell mode.
                iscell = true
                reCellVO = DataPaser.json2Bean(jsonData, ReCellVO::class.java)
                reCellVO?.let {
                    if (it.code == Const.HttpOk) {
                        if (it.data == null) return
                        unit.clear()
                        for (vo in it.data) {
                            unit.add(vo.cellname!!)
                        }
                        unitAdapter!!.notifyDataSetChanged()
                    } else {
                        MyToast.showError(it.msg)
                    }
                }
            }
            5 -> {
                // The unit entries get a room suffix; toRoom adds the same text to the address.
                iscell = false
                reUnitVO = DataPaser.json2Bean(jsonData, ReUnitVO::class.java)
                reUnitVO?.let {
                    if (it.code == Const.HttpOk) {
                        if (it.data == null) return
                        unit.clear()
                        for (vo in it.data) {
                            unit.add(vo.unitno + "室")
                        }
                        unitAdapter!!.notifyDataSetChanged()
                    } else {
                        // A failed unit reply shows a warning, while the other levels show an
                        // error.
                        MyToast.showWarn(it.msg)
                    }
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The name views on panels 2 to 4 jump back to an earlier level. The loaded lists and
            // selected fields stay as they were until a new item is clicked.
            R.id.my_set_adresschoose_sheng_2, R.id.my_set_adresschoose_sheng_3, R.id.my_set_adresschoose_sheng_4 -> {
                binding.mySetAdresschoose1.visibility = View.VISIBLE
                binding.mySetAdresschoose2.visibility = View.GONE
                binding.mySetAdresschoose3.visibility = View.GONE
                binding.mySetAdresschoose4.visibility = View.GONE
            }
            R.id.my_set_adresschoose_shi_3, R.id.my_set_adresschoose_shi_4 -> {
                binding.mySetAdresschoose1.visibility = View.GONE
                binding.mySetAdresschoose2.visibility = View.VISIBLE
                binding.mySetAdresschoose3.visibility = View.GONE
                binding.mySetAdresschoose4.visibility = View.GONE
            }
            R.id.my_set_adresschoose_shi_5 -> {
                binding.mySetAdresschoose1.visibility = View.GONE
                binding.mySetAdresschoose2.visibility = View.GONE
                binding.mySetAdresschoose3.visibility = View.VISIBLE
                binding.mySetAdresschoose4.visibility = View.GONE
            }
        }
    }
}
