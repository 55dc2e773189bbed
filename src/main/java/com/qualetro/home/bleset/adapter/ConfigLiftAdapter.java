/*
 * Lists strings as tappable rows, reports each tap to the listener as a 1-based row number, and
 * highlights each tapped row. isClicks runs parallel to mList, with one flag per row set to false
 * in the constructor. onClick sets the flag and asks for a rebind, and onBindViewHolder paints the
 * row in the theme color with white text when the flag is set, or white with black text otherwise.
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

import java.util.ArrayList;
import java.util.List;

public class ConfigLiftAdapter extends RecyclerView.Adapter<ConfigLiftAdapter.ListViewHolder>{

    private final Context       mContext;
    private final OnConfigItemClickListener listener;
    private final List<String>  mList;
    /**
     * Sized from list at construction, so list must not gain rows afterwards or
     * isClicks.get(position) runs past its end; no code here sets a flag back to false.
     */
    private        List<Boolean> isClicks;

    public ConfigLiftAdapter(Context context, List<String> list, OnConfigItemClickListener onItemClickListener){
        this.mContext = context;
        this.listener = onItemClickListener;
        this.mList    = list;
        isClicks = new ArrayList<Boolean>();
        for (int i = 0; i < list.size(); i++) {
            isClicks.add(false);
        }
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.config_item, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        holder.func.setText(mList.get(position));
        if(isClicks.get(position)){
            holder.func.setBackgroundColor(mContext.getResources().getColor(R.color.theme_color));
            holder.func.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            holder.func.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.func.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private final TextView func;

        public ListViewHolder(View itemView) {
            super(itemView);
            func = itemView.findViewById(R.id.funcName);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // The listener gets position + 1, so tapping the first row sends 1.
            listener.onItemClick(position + 1);
            isClicks.set(position, true);
            // Rebinds only this row, so onBindViewHolder repaints it with the highlight colors.
            notifyItemChanged(position);
        }
    }



    public interface OnConfigItemClickListener{
        void onItemClick(int position);
    }

}
