/*
 * Binds paged call-log entries into call_log_list_item rows that show the user name, device
 * nickname, a direction icon, the start time and a status text. DataDifferntiator lets
 * PagingDataAdapter match entries by uniquecode and redraw a row only when answercalltime or a
 * displayed field changes. ViewHolder caches the row's views and the status view's original colors
 * so that recycled rows can be restored.
 */
package com.qualetro.home.page

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.qualetro.home.R
import com.qualetro.home.model.CallLogListVo
import com.qualetro.home.util.LogUtil

class CallLogListAdapter :
    PagingDataAdapter<CallLogListVo.DataBean, CallLogListAdapter.ViewHolder>(DataDifferntiator) {

    /**
     * Set from calltype early in each bind and read by the status text later in the same bind.
     */
    lateinit var callType: String

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        LogUtil.e("paging", "bind adapter $position")

        // Each field re-reads getItem(position), and the !! throws if the item at this position is
        // a null placeholder.
        holder.phone.text = getItem(position)!!.username
        holder.dtu.text = getItem(position)!!.dtunickname

        // calltype 1 is labelled incoming and gets the received icon, and any other value is
        // treated as outgoing.
        when (getItem(position)!!.calltype) {
            1 -> {
                callType = "呼入"
                holder.type.setBackgroundResource(R.drawable.ic_call_received)
            }
            else -> {
                callType = "呼出"
                holder.type.setBackgroundResource(R.drawable.ic_call_out)
            }
        }

        holder.time.text = getItem(position)!!.askcalltime

        // Status 2 shows a red not-connected label, and 4 shows direction plus duration, so
        // calltype 1 with callalltime 35 gives 呼入35秒; other codes show "..." and the raw value.
        // The else branch restores the default color so a recycled row does not keep red or gray.
        when (getItem(position)!!.callstatus) {
            2 -> {
                holder.status.text = "未接通"
                holder.status.setTextColor(Color.RED)
            }
            4 -> {
                holder.status.text = callType + getItem(position)!!.callalltime + "秒"
                holder.status.setTextColor(Color.GRAY)
            }
            else -> {
                holder.status.text = "..." + getItem(position)!!.callstatus
                holder.status.setTextColor(holder.statusDefaultColors)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        LogUtil.e("paging", "create viewholder ")
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.call_log_list_item,
                parent,
                false
            )
        )
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val phone: TextView = view.findViewById(R.id.tv_source)
        val dtu: TextView = view.findViewById(R.id.tv_target)
        val type: TextView = view.findViewById(R.id.tv_call_type)
        val time: TextView = view.findViewById(R.id.tv_start_time)
        val status: TextView = view.findViewById(R.id.tv_call_status)
        /**
         * Captured when the holder is created, before any bind changes the color.
         */
        val statusDefaultColors: ColorStateList = status.textColors
    }

    //用于确认ITEM内容是否变化
    object DataDifferntiator : DiffUtil.ItemCallback<CallLogListVo.DataBean>() {
        //    恒等特性 UNIQUECODE ANSWERCALLTIME
        override fun areItemsTheSame(
            oldItem: CallLogListVo.DataBean,
            newItem: CallLogListVo.DataBean
        ): Boolean {
            return oldItem.uniquecode == newItem.uniquecode
        }

        override fun areContentsTheSame(
            oldItem: CallLogListVo.DataBean,
            newItem: CallLogListVo.DataBean
        ): Boolean {
            // ANSWERCALLTIME and every field shown in the row are compared.
            return oldItem.answercalltime == newItem.answercalltime &&
                    oldItem.username == newItem.username &&
                    oldItem.dtunickname == newItem.dtunickname &&
                    oldItem.calltype == newItem.calltype &&
                    oldItem.askcalltime == newItem.askcalltime &&
                    oldItem.callstatus == newItem.callstatus &&
                    oldItem.callalltime == newItem.callalltime
        }

    }
}
