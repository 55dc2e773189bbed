/*
 * Binds the same RsHousing.Housing records to item_house_state rows, which show a status label
 * instead of a choose button. getView fills the role and address labels the same way as
 * HousesChoseAdapter. The status label is hidden for normal houses other than the current one and
 * for unknown states. It shows the status description for blocked, invalid, expired and pending
 * houses, and it is enabled only for the current house. setDate replaces the list and triggers a
 * rebind.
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

class HousesStateAdapter(
    context: Context?,
    private var list: List<RsHousing.Housing>
) : BaseAdapter() {
    companion object {
        private const val TAG = "HousesStateAdapter"
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Holder kept in each row's tag so getView skips findViewById on recycled rows;
     * HousesChoseAdapter also tags its rows with this type. Reading a field before getView assigns
     * it throws.
     */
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
     * Uses the row index as the id, so ids are not stable across setDate calls.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * BaseAdapter's default builds the drop-down row by calling getView, so drop-down rows look
     * the same as normal ones.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val dropDownView = super.getDropDownView(position, convertView, parent)
        return dropDownView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val blurb: Blurb
        val view: View
        val housing=list[position]
        // Inflates only when nothing is recycled; a recycled row's tag must be this Blurb or the
        // cast throws.
        if (convertView == null) {
            blurb = Blurb()
            view = inflater.inflate(R.layout.item_house_state, parent, false)

            blurb.address = view.findViewById(R.id.address)
            blurb.addressInfo = view.findViewById(R.id.address_info)
            blurb.state = view.findViewById(R.id.housing_state)
            blurb.type = view.findViewById(R.id.state)
            view.tag = blurb
        } else {
            blurb = convertView.tag as Blurb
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
        // Concatenates block, optional cell and unit number with 室, the same way as the choose
        // list.
        blurb.addressInfo.text=housing.getBLOCKNAME()+
                (if (housing.getCEllNAME()==null)""else housing.getCEllNAME())+
                housing.getUNITNO()+"室"

       val state = housing.getSTATE()
        // Starts disabled so every branch except the current house ends disabled without setting
        // it again.
        blurb.state.isEnabled=false
        // Each branch sets visibility because rows are recycled; a hidden label from one house
        // would otherwise stay hidden for the next.
        if (state == HouseStatus.Normal.stateKey){
            // The current house is found by matching its unit id to the one held by
            // LoginHouseModel.getInstance().
            if (housing.getUNITID()==LoginHouseModel.getInstance().getUNITID()){
                blurb.state.visibility=View.VISIBLE
                blurb.state.text="当前房屋"
                blurb.state.isEnabled=true
            }else{
                blurb.state.visibility=View.GONE
                blurb.state.isEnabled=false
            }
        }else if (state == HouseStatus.Blocked.stateKey){
            blurb.state.visibility=View.VISIBLE
            blurb.state.text=HouseStatus.Blocked.description

        }else if (state == HouseStatus.Invalid.stateKey){
            blurb.state.visibility=View.VISIBLE
            blurb.state.text=HouseStatus.Invalid.description

        }else if (state == HouseStatus.Expire.stateKey){
            blurb.state.visibility=View.VISIBLE
            blurb.state.text=HouseStatus.Expire.description

        }else if (state == HouseStatus.Pending.stateKey){
            blurb.state.visibility=View.VISIBLE
            blurb.state.text=HouseStatus.Pending.description

        }else{
            // Unknown states hide the label entirely.
            blurb.state.visibility=View.GONE
            blurb.state.isEnabled=false
        }

        return view
    }

    /**
     * Keeps the passed list as is and notifies the attached view so all rows are rebuilt.
     */
    fun setDate(data: List<RsHousing.Housing>) {
        this.list = data
        notifyDataSetChanged()
    }

}
