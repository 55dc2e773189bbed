/*
 * Binds scanned Bluetooth devices into a RecyclerView, showing each device's name, address and
 * signal strength. It passes the address of a tapped row to an OnItemClickListener. Each
 * ListViewHolder registers itself as its row's click handler when created, so binding only sets
 * text.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualetro.home.R;
import com.qualetro.home.bleset.bean.BleListBean;
import com.qualetro.home.util.LogUtil;

import java.util.List;

/**
 * 适配器类
 */

public class BleListAdapter extends RecyclerView.Adapter<BleListAdapter.ListViewHolder> {
    private final Context mContext;
    private final List<BleListBean> mList;
    private final OnItemClickListener listener;


    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        BleListBean bean = mList.get(position);
        holder.name.setText(bean.getName());
        holder.macAddress.setText(bean.getAddress());
        // RSSI is turned into text by concatenation, because setText with a bare int would be read
        // as a resource id.
        holder.rssi.setText(bean.getRssi() + "");
    }

    public BleListAdapter(Context mContext, List<BleListBean> mList, OnItemClickListener resultActivity) {
        this.mContext = mContext;
        this.mList = mList;
        listener = resultActivity;
    }


    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.display_item, parent, false);
        ListViewHolder holder = new ListViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class ListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView name;
        private final TextView macAddress;
        private final TextView rssi;

        public ListViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            macAddress = itemView.findViewById(R.id.address);
            rssi = itemView.findViewById(R.id.power);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, since the row may have moved since it was bound;
            // NO_POSITION means the holder no longer maps to an item, so the tap is dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            String mac = mList.get(position).getAddress();
            LogUtil.e("adapter1", "onClick: " + position);
            // Only the MAC address is passed on, not the bean.
            listener.onItemClick(mac);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String macAddr);
    }

}
