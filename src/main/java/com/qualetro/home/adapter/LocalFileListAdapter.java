/*
 * Lists downloaded files by their original names in a RecyclerView and forwards taps and long
 * presses to a listener as row positions. Because only the position is passed, the listener
 * resolves it against its own copy of the list, which is the same list reference given to the
 * constructor.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualetro.home.R;
import com.qualetro.home.model.DownloadFileVo;
import com.qualetro.home.util.LogUtil;

import java.util.ArrayList;

public class LocalFileListAdapter extends RecyclerView.Adapter<LocalFileListAdapter.GridViewHolder> {
    private static final String TAG = "LocalFileListAdapter";
    private final Context mContext;
    private final ArrayList<DownloadFileVo.DataBean> mList;
    private final OnItemClickListener listener;

    public LocalFileListAdapter(Context mContext, OnItemClickListener listener, ArrayList<DownloadFileVo.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        holder.tv_item.setText(mList.get(position).getORIGINAL_NAME());
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null root means the row's layout_* attributes from XML are not applied when it is
        // inflated.
        View view = View.inflate(mContext, R.layout.download_item, null);
        GridViewHolder holder = new GridViewHolder(view);
        return holder;
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Both callbacks get the adapter position of the touched row, not the file item.
     */
    public interface OnItemClickListener {
        void onItemClick(int postion);

        boolean onItemLongClick(int postion);
    }

    public class GridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private final TextView tv_item;

        public GridViewHolder(View itemView) {
            super(itemView);
            tv_item = itemView.findViewById(R.id.tv_item);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns NO_POSITION (-1) for a row that is being removed, and
            // that value reaches the listener unchanged.
            int adapterPosition = getAdapterPosition();
            LogUtil.e(TAG, "onClick: --->1");
            listener.onItemClick(adapterPosition);
            LogUtil.e(TAG, "onClick: --->");
        }

        @Override
        public boolean onLongClick(View view) {
            // The listener's return value is only logged; returning true always consumes the long
            // press, so no click follows it.
            int i = getAdapterPosition();
            LogUtil.e(TAG, "onLongClick: " + listener.onItemLongClick(i));
            return true;
        }
    }
}
