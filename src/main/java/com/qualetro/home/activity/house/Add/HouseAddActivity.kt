/*
 * Runs a four-step address picker: city, community, building block, then either cell-then-unit or
 * unit directly, and hands the chosen unit to HouseClaimActivity. Each list tap switches which
 * panel is visible and sends a request whose reqId sends the reply to the matching branch of
 * OnResponse. That branch refills a string list and notifies its adapter. Parsed replies stay in
 * fields so later taps can read ids by position. The fourth list is shared by cells and units, and
 * iscell, set by reply 4 or 5, decides what a tap on it does; header texts let the user jump back
 * through onClick.
 */
package com.qualetro.home.activity.house.Add

import android.os.Bundle
import android.view.View
import com.qualetro.home.R
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.adapter.HouseAuthAdapter
import com.qualetro.home.adapter.ItemStringAdapter
import com.qualetro.home.base.C2BHttpRequest
import com.qualetro.home.base.Http
import com.qualetro.home.base.HttpListener
import com.qualetro.home.databinding.ActivityHouseAddBinding
import com.qualetro.home.model.ReBlockVO
import com.qualetro.home.model.ReCellVO
import com.qualetro.home.model.ReCityVO
import com.qualetro.home.model.ReCommunityVO
import com.qualetro.home.model.ReUnitVO
import com.qualetro.home.util.DataPaser
import com.qualetro.home.util.LogUtil
import com.qualetro.home.views.MyToast

class HouseAddActivity : BaseActivity(), HttpListener, View.OnClickListener {
    lateinit var binding: ActivityHouseAddBinding// 绑定的view
    val tag: String = this.javaClass.simpleName     // 标签
    /**
     * Each adapter wraps one of the mutable lists below, so OnResponse refreshes a panel by
     * editing its list in place and calling notifyDataSetChanged rather than replacing the
     * adapter.
     */
    private lateinit var cityAdapter: HouseAuthAdapter

    /**
     * Last parsed reply for each level; tap handlers read ids and names from these by list
     * position, so each stays paired with the list built from it.
     */
    private var cityVO:ReCityVO? = null
    private var reCommunityVO: ReCommunityVO? = null
    private var reBlockVO: ReBlockVO? = null
    private var reUnitVO: ReUnitVO? = null

    private var reCellVO: ReCellVO? = null


    private var shengStr: String? = null    //城市
    private var citys: String? = null      //市
    private var commentName: String? = null //小区名称
    private var COMMUNITYID  = 0        //小区ID
    private var communitys: String? = null  //小区名称

    private var blocks: String? = null      //楼栋
    private var units: String? = null      //单元
    private var BLOCKID = 0        //楼栋ID
    private var BLOCKNO: String? = null //楼栋编号

    /**
     * Stays empty unless a cell was tapped; toRoom checks it to decide whether the cell name goes
     * into the address.
     */
    private var strcell:String= ""    //选中的单元

    private var adapter = ItemStringAdapter(this)
    private val city: MutableList<String> = ArrayList()

    private val community: MutableList<String> = ArrayList()
    private val block: MutableList<String> = ArrayList()
    /**
     * Holds cell names after reply 4 and unit labels after reply 5, so its meaning follows iscell.
     */
    private val unit: MutableList<String> = ArrayList()

    /**
     * Built with this activity as both context and listener, so every reply arrives in OnResponse
     * tagged with the reqId given at the call.
     */
    private val c2BHttpRequest: C2BHttpRequest = C2BHttpRequest(this,this)
    private lateinit var communityAdapter: HouseAuthAdapter
    private lateinit var blockAdapter: HouseAuthAdapter
    private lateinit var unitAdapter: HouseAuthAdapter

    /**
     * True after reply 4 and false after reply 5; the fourth list's tap handler uses it to pick
     * between requesting units and opening the claim screen.
     */
    private var iscell = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHouseAddBinding.inflate(layoutInflater)// 初始化view
        setContentView(binding.root)// 设置为主view
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Only the city panel is shown at start; the other panels open as selections are made.
        binding.mySetAdresschoose1.visibility = View.VISIBLE
        binding.mySetAdresschoose2.visibility = View.GONE
        binding.mySetAdresschoose3.visibility = View.GONE
        binding.mySetAdresschoose4.visibility = View.GONE
        binding.celllayout.visibility = View.GONE

        // The timestamp goes both into getKey and into the query, with an empty first argument
        // because this request has no parameter.
        val time =  "" + System.currentTimeMillis()
        val key = c2BHttpRequest.getKey("", time)
        val queryUrl = "appcity/getCity.do?FKEY=$key&TIMESTAMP=$time"
        // reqId 1 sends the reply to the city branch of OnResponse.
        c2BHttpRequest.getHttpResponse(queryUrl,1)

        cityAdapter = HouseAuthAdapter(this, city)
        communityAdapter = HouseAuthAdapter(this,community)
        blockAdapter = HouseAuthAdapter(this,block)
        unitAdapter = HouseAuthAdapter(this,unit)

        binding.mySetAdresschooseListview1.adapter = cityAdapter
        binding.mySetAdresschooseListview2.adapter = communityAdapter
        binding.mySetAdresschooseListview3.adapter = blockAdapter
        binding.mySetAdresschooseListview4.adapter = unitAdapter

        // These header texts show earlier choices and act as back buttons handled in onClick.
        binding.mySetAdresschooseSheng2.setOnClickListener(this)
        binding.mySetAdresschooseSheng3.setOnClickListener(this)
        binding.mySetAdresschooseShi3.setOnClickListener(this)
        binding.mySetAdresschooseSheng4.setOnClickListener(this)
        binding.mySetAdresschooseShi4.setOnClickListener(this)
        binding.mySetAdresschooseShi5.setOnClickListener(this)
        // Each tap index but the city one reads the VO data directly, so a displayed list must keep
        // the same order and length as its VO data.
        binding.mySetAdresschooseListview1.setOnItemClickListener { _, _, position, _ ->
            community.clear()
            // Clears the previous city's communities right away so the next panel shows no old
            // entries while the request is pending.
            communityAdapter.notifyDataSetChanged()
            binding.mySetAdresschoose1.visibility = View.GONE
            binding.mySetAdresschoose2.visibility = View.VISIBLE
            binding.mySetAdresschoose3.visibility = View.GONE
            binding.mySetAdresschoose4.visibility = View.GONE
            // The city list is read here, not cityVO, because null entries were dropped when the
            // list was built.
            val cityStr = city[position]
            shengStr = cityStr
            citys = cityStr
            binding.mySetAdresschooseSheng2.text = cityStr
            val time0 =  "" + System.currentTimeMillis()
            // The key is built from the city name and timestamp, then sent with them as POST form
            // fields CITY, TIMESTAMP and FKEY.
            val key0 = c2BHttpRequest.getKey("$cityStr", time0)

            val map = HashMap<String, String>()
            map["CITY"] = cityStr
            map["TIMESTAMP"] = time0
            map["FKEY"] = key0

            c2BHttpRequest.postHttpResponse("appcity/getCommunity.do?",map,2)

        }
        binding.mySetAdresschooseListview2.setOnItemClickListener { _, _, i, _ ->
            block.clear()
            blockAdapter.notifyDataSetChanged()
            binding.mySetAdresschoose1.visibility = View.GONE
            binding.mySetAdresschoose2.visibility = View.GONE
            binding.mySetAdresschoose3.visibility = View.VISIBLE
            binding.mySetAdresschoose4.visibility = View.GONE
            // Index i matches reCommunityVO.data because OnResponse built the community list from
            // that data in the same order without skipping entries.
            val community = reCommunityVO!!.data[i]
            COMMUNITYID = community.rid
            binding.mySetAdresschooseSheng3.text = shengStr  //城市
            commentName = community.communityname
            binding.mySetAdresschooseShi3.text = commentName //小区

            communitys= community.communityname

            val time1 =  "" + System.currentTimeMillis()
            val key1 = c2BHttpRequest.getKey("" + community.rid, time1)
            // The community rid is both the key input and the COMMUNITYID parameter; reqId 3
            // routes the reply to the block branch.
            c2BHttpRequest.getHttpResponse("appcity/getBlock.do?COMMUNITYID=" + community.rid + "&FKEY=" + key1 + "&TIMESTAMP=" + time1, 3)

        }
        binding.mySetAdresschooseListview3.setOnItemClickListener { _, _, i, _ ->
            unit.clear()
            unitAdapter.notifyDataSetChanged()
            binding.mySetAdresschoose1.visibility = View.GONE
            binding.mySetAdresschoose2.visibility = View.GONE
            binding.mySetAdresschoose3.visibility = View.GONE
            binding.mySetAdresschoose4.visibility = View.VISIBLE
            // The block list was built one entry per data item, so position i refers to the same
            // block here.
            val block = reBlockVO!!.data[i]
            binding.mySetAdresschooseSheng3.text = shengStr  //城市
            binding.mySetAdresschooseShi4.text = commentName //小区

            blocks = block.blockname
            binding.mySetAdresschooseShi3.text = commentName //小区

            binding.mySetAdresschooseSheng4.text = citys  // 城市
            BLOCKID = block.rid      //楼栋ID
            BLOCKNO = block.blockno      //楼栋编号

            binding.mySetAdresschooseShi5.text = blocks // 楼栋名称

            val time2 =  "" + System.currentTimeMillis()
            val key2 = c2BHttpRequest.getKey("" + block.rid, time2)

            // Hides the cell row and resets strcell so a cell picked under a previous block is not
            // carried into the new address.
            binding.celllayout.visibility = View.GONE
            strcell = ""
            // Only cellreqd equal to "T" asks for cells (reqId 4); null or any other value
            // requests units directly (reqId 5). With "T", the next tap picks a cell and then
            // requests units with both BLOCKID and CELLID.
            if(block.cellreqd != null && block.cellreqd == "T"){
                binding.mySetAdresschooseTextview4.text = "请选择  单元/其他..."
                c2BHttpRequest.getHttpResponse("appcity/getCell.do?BLOCKID=" + block.rid + "&FKEY=" + key2 + "&TIMESTAMP=" + time2, 4)
            }
            else {
                binding.mySetAdresschooseTextview4.text = "请选择  楼栋/其他..."
                c2BHttpRequest.getHttpResponse("appcity/getUnit.do?BLOCKID=" + block.rid + "&FKEY=" + key2 + "&TIMESTAMP=" + time2, 5)
            }

        }
        binding.mySetAdresschooseListview4.setOnItemClickListener { _, _, position, _ ->

            if(iscell) {
                binding.celllayout.visibility = View.VISIBLE

                val cell = reCellVO!!.data[position]
                binding.txCell.text = cell.cellname
                strcell = cell.cellname
                val blockid = cell.blockid      //楼栋ID
                val cellid: Int = cell.rid

                val time =  "" + System.currentTimeMillis()
                // The key is built from the block id of the cell, matching the BLOCKID sent in the
                // query.
                val key = c2BHttpRequest.getKey("" + cell.blockid, time)
                c2BHttpRequest.getHttpResponse("appcity/getUnit.do?BLOCKID=" + blockid + "&CELLID=" + cellid + "&FKEY=" + key + "&TIMESTAMP=" + time, 5)
            }
            else
                toRoom(position)
        }

    }

    /**
     * Joins city, community, block, optional cell name and unit label with no separator. For
     * example, citys "A", communitys "B", blocks "C", strcell "" and unit label "101室" give
     * "ABC101室". It then passes the ids, starts HouseClaimActivity and finishes so Back does not
     * return here. Any exception, such as reUnitVO being null or a stale position, is logged and
     * shown as a data error toast.
     */
    private fun toRoom(position: Int)
    {
        try {
            val pageTwo = Bundle()//实例化Bundle
            pageTwo.putString("Address",
            if(strcell.isNotEmpty()) citys + communitys+ blocks  + strcell + unit[position] else citys + communitys+ blocks + unit[position])
            // UNITID and COMMUNITYID are taken from the unit record, while BLOCKID comes from the
            // field set on the block tap.
            pageTwo.putInt("UNITID", reUnitVO!!.data[position].rid)
            pageTwo.putInt("BLOCKID", BLOCKID)
            pageTwo.putInt("COMMUNITYID", reUnitVO!!.data[position].communityid)
            start(HouseClaimActivity::class.java,pageTwo)
            finish()
        }catch (ex:Exception){
            LogUtil.e(tag,ex.message)
            MyToast.showWarn(R.string.data_error)
        }
    }



    /**
     * Logs the raw reply and then branches on reqId. A reply that does not parse is ignored.
     * Branches 2 to 5 show the server msg when code is not Http.HttpOk. A null data list returns
     * early and keeps the previous list shown.
     */
    override fun OnResponse(result: String?, reqId: Int) {
        LogUtil.e(tag, result)
        when (reqId) {
            1 -> {
                // The city response does not check code. Any parseable body with a list replaces
                // the list.
                cityVO = DataPaser.json2Bean(result, ReCityVO::class.java)
                if(cityVO != null && cityVO!!.data != null){
                    city.clear()
                    for (vo in cityVO!!.data) {
                        // Null entries are skipped only here, which is why the city list may be
                        // shorter than cityVO.data.
                        if (vo != null) {
                            val city1=vo.city
                            city.add(city1)

                        }
                    }
                    cityAdapter.notifyDataSetChanged()
                }


            }
            2 -> {
                reCommunityVO = DataPaser.json2Bean(result, ReCommunityVO::class.java)
                if(reCommunityVO != null) {
                    if (reCommunityVO!!.code == Http.HttpOk) {
                        val list = reCommunityVO!!.data
                        if (list == null) {
                            return
                        }
                        community.clear()
                        for (vo in reCommunityVO!!.data) {
                                val city1 = vo.communityname
                                community.add(city1)
                        }
                        communityAdapter.notifyDataSetChanged()
                    } else {
                        MyToast.showError(reCommunityVO!!.msg)
                    }
                }
            }
            3 -> {
                reBlockVO = DataPaser.json2Bean(result, ReBlockVO::class.java)
                if(reBlockVO != null) {
                    if (reBlockVO!!.code == Http.HttpOk) {
                        val list = reBlockVO!!.data
                        if (list == null) {
                            return
                        }
                        block.clear()
                        for (vo in reBlockVO!!.data) {
                            block.add("" + vo.blockname)
                        }
                        blockAdapter.notifyDataSetChanged()
                    } else {
                        MyToast.showError(reBlockVO!!.msg)
                    }
                }

            }
            4 -> {
                // iscell is set before parsing, so even a failed or empty cell reply switches the
                // fourth list into cell mode.
                iscell=true
                reCellVO = DataPaser.json2Bean(result, ReCellVO::class.java)
                if(reCellVO != null) {
                    if (reCellVO!!.code == Http.HttpOk) {
                        val list = reCellVO!!.data
                        if (list == null) {
                            return
                        }
                        // Cell names replace whatever the shared list held, including units from
                        // an earlier block.
                        unit.clear()
                        for (vo in reCellVO!!.data) {
                            unit.add(vo.cellname)
                        }
                        unitAdapter.notifyDataSetChanged()
                    } else {
                        MyToast.showError(reCellVO!!.msg)
                    }
                }
            }
            5 -> {
                // Clearing the flag here is what lets the next tap on the fourth list call toRoom
                // instead of requesting units again.
                iscell=false
                reUnitVO = DataPaser.json2Bean(result, ReUnitVO::class.java)
                if(reUnitVO != null) {
                    if (reUnitVO!!.code == Http.HttpOk) {
                        val list = reUnitVO!!.data
                        if (list == null) {
                            return
                        }
                        unit.clear()
                        for (vo in reUnitVO!!.data) {
                            // The "室" suffix becomes part of the address string that toRoom
                            // builds.
                            unit.add(vo.unitno + "室")
                        }
                        unitAdapter.notifyDataSetChanged()
                    } else {
                        // A failed unit reply shows a warning toast, while the other levels show
                        // an error toast.
                        MyToast.showWarn(reUnitVO!!.msg)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Header taps only change panel visibility. The sheng texts go back to the city panel, shi_3
     * and shi_4 go to communities, and shi_5 goes to blocks. Stored selections and lists stay
     * until a new tap replaces them.
     */
    override fun onClick(v: View) {
        when (v.id) {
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
