/*
 * Walks the user down a city, community, block, cell and house hierarchy to pick one home, then
 * opens HouseClaimActivity with the chosen ids. Each level is loaded by its own asynchronous
 * request, and that request's callback fills one of two lists: listL shows communities and later
 * cells, while listR shows blocks and later houses. The current choice at each level lives in the
 * paired name and id fields, which initAddress turns into a tappable breadcrumb. Tapping a
 * breadcrumb level clears the deeper choices with clean and reloads from that level. The city
 * comes from GetCityForAmap at start, or from the ChooseCityActivity and SearchCommunityActivity
 * results.
 */
package com.qualetro.home.activity.house

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.qualetro.home.Const
import com.qualetro.home.R
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.adapter.BlockAdapter
import com.qualetro.home.adapter.CellAdapter
import com.qualetro.home.adapter.CommunityAdapter
import com.qualetro.home.adapter.HouseAdapter
import com.qualetro.home.databinding.ActivityChooseHouseBinding
import com.qualetro.home.http.GetBlock
import com.qualetro.home.http.GetCell
import com.qualetro.home.http.GetCityForAmap
import com.qualetro.home.http.GetCommunity
import com.qualetro.home.http.GetHouse
import com.qualetro.home.model.AmapCityModel
import com.qualetro.home.util.LogUtil
import com.qualetro.home.views.MyToast
import com.qualetro.home.model.ReBlockVO
import com.qualetro.home.model.ReCellVO
import com.qualetro.home.model.ReCommunityVO
import com.qualetro.home.model.ReUnitVO

/**
 * 住户认领
 */
class ChooseHouseActivity : BaseActivity() {

    lateinit var binding : ActivityChooseHouseBinding
    val tag = this::class.java.simpleName

    lateinit var communityAdapter: CommunityAdapter
    lateinit var blockAdapter : BlockAdapter
    lateinit var cellAdapter : CellAdapter
    lateinit var houseAdapter : HouseAdapter

    /**
     * Chosen name and id for each level. An empty name or an id of -1 means that level has no
     * choice yet, and getCommunity treats communityId -1 as an instruction to pick the first
     * community.
     */
    var addressNow = ""
    var cityNow = ""
    var communityNow = ""
    var communityId = -1
    var blockNow = ""
    var blockId = -1
    var cellNow = ""
    var cellId = -1
    var houseNow = ""
    var houseId = -1

    /**
     * Resets every level, including city and address. Callers that want to keep upper levels save
     * them first and write them back afterwards.
     */
    private fun clean(){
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChooseHouseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusIcon(true)


        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // The menu opens the community search; its result under request 1000 supplies both the
        // city and a community id to onActivityResult.
        binding.toolbar.setOnMenuItemClickListener {
            val intent = Intent(this, SearchCommunityActivity::class.java)
            startActivityForResult(intent, 1000)
            true
        }

        binding.autoCityView.setOnClickListener {
            val intent = Intent(this, ChooseCityActivity::class.java)
            startActivityForResult(intent, 1001)
        }

        // The adapters must exist before init runs, because the request callbacks hand their data
        // to them.
        communityAdapter = CommunityAdapter(this)
        blockAdapter = BlockAdapter(this)
        cellAdapter = CellAdapter(this)
        houseAdapter = HouseAdapter(this)

        init()

    }

    /**
     * Loads the blocks of communityId into listR. Tapping a block marks only that entry as chosen,
     * redraws the list and loads the block's cells. getCell reads only blockId, which is set
     * before the call; blockNow is set afterwards, for the breadcrumb.
     */
    internal fun getBlock(){

        val httpGetBlock = GetBlock(object : GetBlock.Callback {
            override fun blockCallback(model: ReBlockVO) {

                if(model.code == Const.HttpOk){
                    // A null or empty list leaves the previous adapter and click listener on listR
                    // in place.
                    if(model.data != null && model.data.size > 0){
                        blockAdapter.setBeans(model.data)
                        binding.listR.adapter = blockAdapter
                        binding.listR.setOnItemClickListener { parent, view, position, id ->
                            for(vo in model.data)
                                vo.choose = false
                            model.data[position].choose = true
                            blockId = model.data[position].RID
                            blockAdapter.notifyDataSetChanged()
                            binding.chooseTitle1.setText(R.string.choose_cell_please)

                            getCell()
                            blockNow = model.data[position].BLOCKNAME
                            initAddress()
                        }
                    }
                }else{
                    MyToast.showError(model.msg)
                }
            }

        })
        httpGetBlock.execute(communityId)
    }

    private val cityClick = View.OnClickListener {
        val intent = Intent(this, ChooseCityActivity::class.java)
        startActivityForResult(intent, 1001)
    }

    /**
     * After clean, communityId is -1, so getCommunity reselects the first community of the kept
     * city.
     */
    private val communityClick = View.OnClickListener {
        val tempCity = cityNow
        clean()
        cityNow = tempCity
        getCommunity(communityId)
    }

    /**
     * Keeps city and community and clears block, cell and house, then reloads the communities, with
     * the kept communityId chosen, and its blocks.
     */
    private val blockClick = View.OnClickListener{
        val tempCity = cityNow
        val tempCommunity = communityNow
        val tempCommunityId = communityId
        clean()
        cityNow = tempCity
        communityNow = tempCommunity
        communityId = tempCommunityId
        getCommunity(communityId)
    }

    /**
     * Keeps city, community and block, then reloads the cells into listL. getCell picks the first
     * cell again and chains to getHouse to refill listR.
     */
    private val cellClick = View.OnClickListener{
        val tempCity = cityNow
        val tempCommunity = communityNow
        val tempCommunityId = communityId
        val tempBlock = blockNow
        val tempBlockId = blockId
        clean()
        cityNow = tempCity
        communityNow = tempCommunity
        communityId = tempCommunityId
        blockNow = tempBlock
        blockId = tempBlockId
        getCell()
    }

    /**
     * Span that forwards taps to one breadcrumb listener and draws its text in gray_3, with no
     * underline and no background highlight.
     */
    inner class Clickable(var lister: View.OnClickListener) :
        ClickableSpan() {
        override fun onClick(v: View) {
            lister.onClick(v)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.gray_3)
            ds.isUnderlineText = false
            ds.bgColor = Color.TRANSPARENT
        }

    }

    /**
     * Loads the communities of cityNow into listL and marks one as chosen: the entry whose RID
     * equals rid, or the first entry when rid is -1. If no RID matches, no entry is marked, and
     * communityId and communityNow keep their values. It then loads blocks for communityId and
     * rebuilds the breadcrumb.
     */
    private fun getCommunity(rid : Int){

        val httpGetCommunity = GetCommunity(object : GetCommunity.Callback {
            override fun communityCallback(model: ReCommunityVO) {

                if(model.code == Const.HttpOk){
                    if(model.data != null && model.data.size > 0){
                        if(rid != -1){
                            for(vo in model.data){
                                if(vo.RID == rid){
                                    vo.choose = true
                                    communityId = vo.RID
                                    communityNow = vo.COMMUNITYNAME
                                    LogUtil.e(tag, communityNow)
                                    break
                                }
                            }
                        }else{
                            model.data[0].choose = true
                            communityId = model.data[0].RID
                            communityNow = model.data[0].COMMUNITYNAME
                        }

                        communityAdapter.setBeans(model.data)
                        binding.listL.adapter = communityAdapter
                        getBlock()
                        initAddress()

                        // Tapping a community marks it, updates communityId, communityNow and the
                        // breadcrumb, and reloads that community's blocks into listR.
                        binding.listL.setOnItemClickListener { parent, view, position, id ->
                            for(vo in model.data)
                                vo.choose = false
                            model.data[position].choose = true
                            communityId = model.data[position].RID
                            communityAdapter.notifyDataSetChanged()

                            communityNow = model.data[position].COMMUNITYNAME
                            initAddress()

                            getBlock()
                        }
                    }
                }else{
                    MyToast.showError(model.msg)
                }
            }

        })
        httpGetCommunity.execute(cityNow)
    }

    /**
     * Builds the path from the non-empty names in the order city, community, block, cell, house,
     * then walks the same levels to place the spans. The offset walk must skip exactly the levels
     * the string build skipped, or the spans cover the wrong text.
     */
    internal fun initAddress(){
        addressNow = ""
        if(cityNow.isNotEmpty()){
            addressNow = cityNow
        }
        if(communityNow.isNotEmpty()){
            addressNow += " > " + communityNow
        }
        if(blockNow.isNotEmpty()){
            addressNow += " > " + blockNow
        }

        if(cellNow.isNotEmpty()){
            addressNow += " > " + cellNow
        }
        if(houseNow.isNotEmpty()){
            addressNow += " > " + houseNow
        }

        // Every level except the house gets a clickable span; " > " separators are 3 chars wide
        val ss = SpannableString(addressNow)
        // Example: city "Hz" and community "Ab" give "Hz > Ab". The city span covers 0..2 and
        // index becomes 2; adding 3 moves it to 5, so the community span covers 5..7.
        var index = 0
        var len = 0
        if (cityNow.isNotEmpty()) {
            len = cityNow.length
            ss.setSpan(Clickable(cityClick), index, index + len,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            index += len
        }
        if(communityNow.isNotEmpty()){
            index += 3
            len = communityNow.length
            ss.setSpan(Clickable(communityClick),index, index + len,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            index += len
        }
        if(blockNow.isNotEmpty()){
            index += 3
            len = blockNow.length
            ss.setSpan(Clickable(blockClick),index, index + len,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            index += len
        }
        if(cellNow.isNotEmpty()){
            index += 3
            len = cellNow.length
            ss.setSpan(Clickable(cellClick),index, index + len,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.addressInfo.text = ss
        // Without LinkMovementMethod the spans are drawn, but taps never reach Clickable.onClick.
        binding.addressInfo.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Loads the cells of blockId into listL, replacing the community list. It picks the first cell
     * automatically so that getHouse can load its houses right away.
     */
    fun getCell(){

        val httpGetCell = GetCell(object : GetCell.Callback {
            override fun cellCallback(model: ReCellVO) {

                if(model.code == Const.HttpOk){
                    if(model.data != null && model.data.size > 0){
                        model.data[0].choose = true
                        cellId = model.data[0].RID
                        cellNow = model.data[0].CELLNAME
                        cellAdapter.setBeans(model.data)
                        binding.listL.adapter = cellAdapter

                        getHouse()


                        binding.listL.setOnItemClickListener { parent, view, position, id ->
                            for(vo in model.data)
                                vo.choose = false
                            model.data[position].choose = true
                            cellId = model.data[position].RID
                            cellNow = model.data[position].CELLNAME
                            cellAdapter.notifyDataSetChanged()

                            getHouse()
                        }
                    }
                }else{
                    MyToast.showError(model.msg)
                }
            }

        })
        httpGetCell.execute(blockId)
    }

    /**
     * Loads the houses for blockId and cellId into listR, replacing the block list. On a failed
     * response listR is emptied, so houses from an earlier cell cannot still be picked.
     */
    fun getHouse(){

        val httpGetHouse = GetHouse(object : GetHouse.Callback {
            override fun houseCallback(model: ReUnitVO) {

                if(model.code == Const.HttpOk){
                    if(model.data != null && model.data.size > 0){

                        houseAdapter.setBeans(model.data)
                        binding.listR.adapter = houseAdapter

                        binding.listR.setOnItemClickListener { parent, view, position, id ->
                            for(vo in model.data)
                                vo.choose = false
                            model.data[position].choose = true
                            houseId = model.data[position].RID
                            houseNow = model.data[position].UNITNO
                            houseAdapter.notifyDataSetChanged()

                            initAddress()


                            // Removes every space and every ">" so the breadcrumb collapses into
                            // one string; for example, "Hz > Ab > B1 > C2 > 101" becomes
                            // "HzAbB1C2101". Spaces inside the names are removed as well.
                            var address = addressNow.replace(" ","")
                            address = address.replace(">","")
                            val bundle = Bundle()
                            bundle.putString("Address", address)
                            bundle.putInt("COMMUNITYID", communityId)
                            bundle.putInt("BLOCKID", blockId)
                            bundle.putInt("UNITID", houseId)

                            // Because this screen finishes after the hand-off, pressing back on
                            // the claim screen does not return here.
                            start(HouseClaimActivity::class.java, bundle)
                            finish()
                        }
                    }
                }else{
                    binding.listR.adapter = null
                    MyToast.showError(model.msg)
                }
            }

        })
        httpGetHouse.execute(blockId,cellId)
    }

    /**
     * Asks GetCityForAmap for the current city. Only status 1 continues: it sets cityNow and loads
     * communities while communityId is still -1, so the first community is chosen. Any other
     * status leaves the lists empty until the user picks a city.
     */
    fun init(){

        val httpGetCityForAmap = GetCityForAmap(object : GetCityForAmap.Callback {
            override fun amapCityCallback(model: AmapCityModel) {
                if(model.status == 1){
                    cityNow = model.city
                    binding.chooseCity.text = cityNow
                    binding.toolbar.setTitle(R.string.choose_block)
                    binding.chooseTitle1.setText(R.string.choose_block_please)

                    initAddress()
                    getCommunity(communityId)
                }
            }

        })
        httpGetCityForAmap.execute()
    }

    /**
     * Both request codes accept only result code 1000. From the city chooser (1001) only City is
     * read, so after clean the first community is picked. From the search (1000) CommunityId is
     * read as well, and getCommunity selects that community.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.e(tag, "requestCode:$requestCode")
        LogUtil.e(tag, "resultCode:$resultCode")
        if(requestCode == 1001){
            if (resultCode == 1000) {
                clean()
                cityNow = data!!.extras!!.getString("City").toString()
                binding.chooseCity.text = cityNow
                binding.toolbar.setTitle(R.string.choose_block)
                binding.chooseTitle1.setText(R.string.choose_block_please)

                initAddress()
                getCommunity(communityId)
            }
        }
        if(requestCode == 1000){
            if (resultCode == 1000) {
                clean()
                cityNow = data!!.extras!!.getString("City").toString()
                communityId = data.extras!!.getInt("CommunityId")
                binding.chooseCity.text = cityNow
                binding.toolbar.setTitle(R.string.choose_block)
                binding.chooseTitle1.setText(R.string.choose_block_please)

                initAddress()
                getCommunity(communityId)
            }
        }

    }

}
