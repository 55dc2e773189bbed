/*
 * Binds a list of RsHousing.Housing records to item_house_chose rows for picking a house, reusing
 * recycled rows through a holder kept in each row's tag. getView fills three labels per row: a
 * role label from the user type, a community and address line, and a state button. The button's
 * text, color and enabled flag come from the house state and from whether the unit id matches the
 * one held by LoginHouseModel. setDate swaps in a new list and calls notifyDataSetChanged, so the
 * list view asks getCount and getView again.
 */
package com.qualetro.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.qualetro.home.R
import com.qualetro.home.model.HouseStatus
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.model.RsHousing

class HousesChoseAdapter(
    var context: Context,
    private var list: List<RsHousing.Housing>
) : BaseAdapter() {
    companion object {
        private const val TAG = "HousesChoseAdapter"
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    class Blurb {
        lateinit var type: TextView              //用户身份
        lateinit var address: TextView          //小区
        lateinit var addressInfo: TextView      //地址
        lateinit var state: TextView
    }


    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    /**
     * The id is the row index, not anything from the house, so the same house gets a new id when
     * the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // row views are tagged with HousesStateAdapter's holder type
        val blurb: HousesStateAdapter.Blurb
        val view: View
        val housing= list[position]
        // A view is inflated only when there is no recycled row; otherwise the holder comes back
        // from the tag, and the cast throws if the tag holds another type.
        if (convertView == null) {
            blurb = HousesStateAdapter.Blurb()
            view = inflater.inflate(R.layout.item_house_chose, parent, false)

            blurb.address = view.findViewById(R.id.address)
            blurb.addressInfo = view.findViewById(R.id.address_info)
            blurb.state = view.findViewById(R.id.housing_state)
            blurb.type = view.findViewById(R.id.state)
            view.tag = blurb
        } else {
            blurb = convertView.tag as HousesStateAdapter.Blurb
            view = convertView

        }
        when{

            housing.getUSERTYPE()=="O" ->{
                blurb.type.isEnabled=true
                blurb.type.text = "业主"

            }
            housing.getUSERTYPE()=="F" ->{
                blurb.type.isEnabled=false
                blurb.type.text = "家属"


            }
            else ->{
                blurb.type.isEnabled=false
                blurb.type.text = "成员"

            }
        }

        blurb.address.text=housing.getCOMMUNITYNAME()
        // Joins block, cell (empty when null), unit number and 室; for example block 3栋, no cell
        // and unit 502 give 3栋502室.
        blurb.addressInfo.text=housing.getBLOCKNAME()+
                (if (housing.getCEllNAME()==null)""else housing.getCEllNAME())+
                housing.getUNITNO()+"室"

        val state = housing.getSTATE()
        // A normal house is either the current one (gray, disabled 当前房屋) or selectable (white,
        // enabled 选择), decided by comparing its unit id with LoginHouseModel's.
        if (state == HouseStatus.Normal.stateKey){
            if (housing.getUNITID()==LoginHouseModel.getInstance().getUNITID()){
                blurb.state.text="当前房屋"
                blurb.state.isEnabled=false
                blurb.state.setTextColor(context.resources.getColor(R.color.gray_6))
            }else{
                blurb.state.text="选择"
                blurb.state.isEnabled=true
                blurb.state.setTextColor(context.resources.getColor(R.color.white))
            }
        }else if (state == HouseStatus.Blocked.stateKey){
            blurb.state.text=HouseStatus.Blocked.description

            blurb.state.setTextColor(context.resources.getColor(R.color.red_tt))
            blurb.state.isEnabled=false

        }else if (state == HouseStatus.Invalid.stateKey){
            blurb.state.setTextColor(context.resources.getColor(R.color.red_tt))
            blurb.state.isEnabled=false

            blurb.state.text=HouseStatus.Invalid.description

        }else if (state == HouseStatus.Expire.stateKey){
            blurb.state.setTextColor(context.resources.getColor(R.color.red_tt))
            blurb.state.isEnabled=false
            blurb.state.text=HouseStatus.Expire.description

        }else if (state == HouseStatus.Pending.stateKey){
            blurb.state.setTextColor(context.resources.getColor(R.color.red_tt))
            blurb.state.isEnabled=false
            blurb.state.text=HouseStatus.Pending.description
        }else{
            // An unknown state clears the text and disables the label, so nothing from a recycled
            // row stays clickable.
            blurb.state.text=""
            blurb.state.isEnabled=false
        }

        return view
    }

    /**
     * Stores the given list itself rather than a copy and tells the attached view to rebind every
     * row.
     */
    fun setDate(data: List<RsHousing.Housing>) {
        this.list = data
        notifyDataSetChanged()
    }

}
