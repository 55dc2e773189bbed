/*
 * Shows cloud BUTTONSBean entries in a RecyclerView grid and reports taps to the caller. The
 * constructor's type string picks which entries are drawn: "gate" shows only TYPE "3" with the
 * gate icon, and "phone" shows only TYPE "4" with the cloud-call icon. Other entries stay in the
 * list as blank, disabled cells, so positions still match mList. A tap first saves the entry's
 * PHYSICALFLOOR under DEVICELOCATION through PreferenceUtils, then passes the type, floor and
 * position to CloudListAdapterOnClickHandler.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualetro.home.R;
import com.qualetro.home.model.RsHousing;
import com.qualetro.home.util.LogUtil;
import com.qualetro.home.util.PreferenceUtils;

import java.util.List;

/**
 * @Description: com.qualetro.home.adapter   可视对讲 访客 云端回显    adapter
 */
public class CloudListAdapter extends RecyclerView.Adapter<CloudListAdapter.GridViewHolder> {

    private final CloudListAdapterOnClickHandler mClickHandler;
    private final Context mContext;
    private final List<RsHousing.Housing.BUTTONSBean>  mList;
    /**
     * Filter mode read by onBindViewHolder; any value other than "gate" or "phone" leaves every
     * cell blank and disabled.
     */
    private final String type;


    public class GridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView icon;
        TextView  name;
        public GridViewHolder(View itemView) {
            super(itemView);
            icon=itemView.findViewById(R.id.iv_icon);
            name=itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // While an item is being removed or a layout is pending, getAdapterPosition returns
            // NO_POSITION, and the click is dropped rather than indexing mList with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            LogUtil.e("test", "click item---" + position + "---" + mList.get(position).getTYPE());

            String type = mList.get(position).getTYPE();
            String devicefloor = mList.get(position).getPHYSICALFLOOR();

            LogUtil.e("test", type + "click item---devicefloor--" + devicefloor);

            // Saved before the callback, so the handler already sees the new DEVICELOCATION in
            // preferences.
            PreferenceUtils.saveUser("DEVICELOCATION", devicefloor, mContext);

            // The type passed here is the entry's own TYPE, held in a local that shadows the
            // adapter's filter field.
            mClickHandler.onClick(type, devicefloor, position);

        }
    }

    public interface CloudListAdapterOnClickHandler {
        // onclick handler
        void onClick(String type, String devicelocation, int position);
    }

    public CloudListAdapter(Context mContext, List<RsHousing.Housing.BUTTONSBean> mList, CloudListAdapterOnClickHandler mClickHandler, String type) {
        this.mContext = mContext;
        this.mList=mList;
        this.mClickHandler = mClickHandler;
        this.type=type;
    }



    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null root means the RecyclerView does not apply the root layout
        // params from item_gate_grid.
        View view=View.inflate(mContext, R.layout.item_gate_grid,null);
        return new GridViewHolder(view);
    }



    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        RsHousing.Housing.BUTTONSBean bean = mList.get(position);

        // Example: with type "gate", an entry of TYPE "4" gives shown=false, so its cell is
        // disabled and its icon and text are cleared. The reset is needed because holders are
        // recycled and could still show a previous entry's icon and title.
        boolean shown = ("gate".equals(type) && "3".equals(bean.getTYPE()))
                || ("phone".equals(type) && "4".equals(bean.getTYPE()));
        holder.itemView.setEnabled(shown);
        if (!shown) {
            holder.icon.setBackgroundResource(0);
            holder.name.setText("");
        }

        // tv color default black
        holder.name.setTextColor(mContext.getResources().getColor(R.color.black_bg));

        if ("gate".equals(type)){ // 云端门禁
            // 3   门禁
            if ("3".equals(bean.getTYPE())) {
                holder.icon.setBackgroundResource(R.drawable.ic_gate);
                holder.name.setText(bean.getTITLE());
            }
        }else if ("phone".equals(type)){
            // 4   访客
            if( bean.getTYPE().equals("4")){
                holder.icon.setBackgroundResource(R.drawable.ic_cloud_call);
                holder.name.setText(bean.getTITLE());
            }
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


}
