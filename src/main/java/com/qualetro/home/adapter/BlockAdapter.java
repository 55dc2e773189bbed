/*
 * Lists blocks for selection: each row shows a block name, and the block whose choose flag is set
 * also shows a marker and highlighted colors. The list starts empty and is replaced through
 * setBeans, and getView reads the flag from each item on every bind.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.model.ReBlockVO;

import java.util.ArrayList;
import java.util.List;

public class BlockAdapter extends BaseAdapter {

    /**
     * Starts as an empty list, so getCount returns 0 before setBeans is called.
     */
    List<ReBlockVO.BlockVO> beans = new ArrayList<>();
    Context context;

    public BlockAdapter(Context context) {
        this.context = context;
    }

    public List<ReBlockVO.BlockVO> getBeans() {
        return beans;
    }

    public void setBeans(List<ReBlockVO.BlockVO> beans) {
        // Replaces the list reference; rows change only after the adapter is notified.
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return getBeans().size();
    }

    @Override
    public ReBlockVO.BlockVO getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_community, null);
            holder.name = convertView.findViewById(R.id.name);
            holder.state = convertView.findViewById(R.id.state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(getItem(position).getBLOCKNAME());
        // Both branches set the marker, background and text color, so a recycled row never keeps
        // the previous item's look.
        if (getItem(position).isChoose()) {
            holder.state.setVisibility(View.VISIBLE);
            holder.name.setBackgroundResource(R.color.white);
            holder.name.setTextColor(context.getResources().getColor(R.color.style_color));
        } else {
            holder.state.setVisibility(View.GONE);
            holder.name.setBackgroundResource(R.color.style_bg);
            holder.name.setTextColor(context.getResources().getColor(R.color.gray_3));
        }
        return convertView;
    }

    class ViewHolder {
        TextView name;
        View state;
    }
}
