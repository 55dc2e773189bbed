/*
 * Lists strings as plain rows inflated from config_item and forwards each tap to
 * OnConfigItemClickListener as a 1-based row number. The adapter keeps no selection state and
 * never changes how a row looks after a tap.
 */
package com.qualetro.home.bleset.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetro.home.R;

import java.util.List;

public class ConfigListAdapter extends RecyclerView.Adapter<ConfigListAdapter.ListViewHolder>{

    private final Context       mContext;
    private final OnConfigItemClickListener listener;
    private final List<String>  mList;

    public ConfigListAdapter(Context context, List<String> list, OnConfigItemClickListener onItemClickListener){
        this.mContext = context;
        this.listener = onItemClickListener;
        this.mList    = list;
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.config_item, viewGroup, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int i) {

        // The caller's list is used as is, so its order is the row order.
        holder.func.setText(mList.get(i));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private final TextView  func;

        public ListViewHolder(View itemView) {
            super(itemView);

            func = itemView.findViewById(R.id.funcName);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int i = getAdapterPosition();
            // Position 0 is reported as 1, as in ConfigLiftAdapter. The click listener is set once
            // in the holder constructor, so the position is read at tap time rather than captured
            // at bind.
            listener.onItemClick(i + 1);
        }
    }

    public interface OnConfigItemClickListener{
        void onItemClick(int position);
    }

}
