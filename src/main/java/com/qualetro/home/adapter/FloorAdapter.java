/*
 * Shows floor entries from a chosen-floor model in a RecyclerView, one text cell per floor, and
 * reports taps back through a caller-supplied handler. The list is held by reference, so binding,
 * counting and clicks all read whatever the caller's list holds at that moment. Each view holder
 * registers itself as its row's click listener and maps a tap to the row's current adapter
 * position before handing the matching floor bean to the handler.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualetro.home.R;
import com.qualetro.home.model.ChooseFloorModel;
import com.qualetro.home.util.LogUtil;

import java.util.List;

public class FloorAdapter extends RecyclerView.Adapter<FloorAdapter.GridViewHolder> {
    private static final String TAG = "FloorAdapter";
    private final Context mContext;
    private final List<ChooseFloorModel.DataBean.FloorsBean> mList;
    private final MainListAdapterOnClickHandler mClickHandler;

    public FloorAdapter(Context mContext, List<ChooseFloorModel.DataBean.FloorsBean> mList, MainListAdapterOnClickHandler mClickHandler) {
        this.mContext = mContext;
        this.mList = mList;
        this.mClickHandler = mClickHandler;
        // Calls size() at once, so a null list throws NullPointerException here at construction
        // rather than at first layout.
        LogUtil.e(TAG, mList.size());
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_floor, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        holder.floor.setText(mList.get(position).getSHOWFLOOR());
        holder.floor.setTextColor(mContext.getResources().getColor(R.color.black_bg));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * 接口
     */
    public interface MainListAdapterOnClickHandler {
        /**
         * Receives the bean itself rather than an index, so the handler does not need its own copy
         * of the list.
         */
        void onClick(ChooseFloorModel.DataBean.FloorsBean bean);
    }

    public class GridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView floor;

        public GridViewHolder(View itemView) {
            super(itemView);
            floor = itemView.findViewById(R.id.floor);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int adapterPosition = getAdapterPosition();
            // A row that is being removed or is not yet laid out reports NO_POSITION (-1);
            // indexing the list with it would throw, so such a tap is dropped.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            mClickHandler.onClick(mList.get(adapterPosition));
        }
    }
}
