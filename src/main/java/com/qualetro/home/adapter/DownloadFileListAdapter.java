/*
 * Lists downloadable files in a RecyclerView, showing each DownloadFileVo.DataBean's ORIGINAL_NAME
 * in download_item. Taps are forwarded as adapter positions to OnItemClickListener, and the caller
 * looks the file up in its own list. The constructor's ArrayList is held directly, so the item
 * count and binding follow it.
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
import java.util.List;

/**
 * @Description: com.qualetro.home.adapter   下载管理  recyclerview adapter
 */
public class DownloadFileListAdapter extends RecyclerView.Adapter<DownloadFileListAdapter.GridViewHolder> {

    private static final String TAG = "DownloadFileListAdapter";

    private final OnItemClickListener listener;

    private final Context mContext;
    private final ArrayList<DownloadFileVo.DataBean> mList;

    private final List<Integer> checkBoxTagList = new ArrayList<>();

    public class GridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView tv_item;
        public GridViewHolder(View itemView) {
            super(itemView);

            tv_item=itemView.findViewById(R.id.tv_item);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is passed on unchecked. During a pending layout or a removal,
            // getAdapterPosition can return RecyclerView.NO_POSITION, which the listener then
            // receives.
            int position = getAdapterPosition();
            listener.onItemClick(position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public DownloadFileListAdapter(Context mContext, OnItemClickListener listener, ArrayList<DownloadFileVo.DataBean>  mList) {
        this.mContext = mContext;
        this.listener = listener;
        this.mList = mList;

    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        LogUtil.e(TAG, "onBindViewHolder: "+ mList.get(position));

        // Only the file name is bound; every other field of the entry is left out of the row.
        holder.tv_item.setText(mList.get(position).getORIGINAL_NAME());
    }


    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the RecyclerView does not apply download_item's own root
        // layout params.
        View view = View.inflate(mContext, R.layout.download_item, null);
        return new GridViewHolder(view);
    }



    @Override
    public int getItemCount() {
        return mList.size();
    }


}
