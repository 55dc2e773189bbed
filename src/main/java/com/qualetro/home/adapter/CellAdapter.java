/*
 * Backs a ListView of ReCellVO.CellVO entries, drawing each as a name whose look depends on the
 * entry's choose flag. The list starts empty and is swapped wholesale through setBeans. getCount
 * reads it through getBeans, so the row count follows the last list set. Rows reuse a ViewHolder
 * kept in the view tag, and item_community is inflated only when no recycled view is given.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.model.ReCellVO;

import java.util.ArrayList;
import java.util.List;

public class CellAdapter extends BaseAdapter {

    List<ReCellVO.CellVO> beans = new ArrayList<>();
    Context context;

    public CellAdapter(Context context) {
        this.context = context;
    }
    public List<ReCellVO.CellVO> getBeans() {
        return beans;
    }
    /**
     * Stores the caller's list itself, not a copy, and does not refresh the view; the caller must
     * call notifyDataSetChanged afterwards.
     */
    public void setBeans(List<ReCellVO.CellVO> beans) {
        this.beans = beans;
    }
    @Override
    public int getCount() {
        return getBeans().size();
    }

    @Override
    public ReCellVO.CellVO getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder = null;
        if(convertView == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_community, null);
            holder.name = view.findViewById(R.id.name);
            holder.state = view.findViewById(R.id.state);
            view.setTag(holder);
        }else{
            view = convertView;
            holder = (ViewHolder)view.getTag();
        }
        holder.name.setText(getItem(position).getCELLNAME());
        // Both branches set the state visibility, the background and the text color, so a recycled
        // row never carries over the look of the item it showed before.
        if(getItem(position).isChoose()){
            holder.state.setVisibility(View.VISIBLE);
            holder.name.setBackgroundResource(R.color.white);
            holder.name.setTextColor(context.getResources().getColor(R.color.style_color));
        }else{
            holder.state.setVisibility(View.GONE);
            holder.name.setBackgroundResource(R.color.style_bg);
            holder.name.setTextColor(context.getResources().getColor(R.color.gray_3));
        }
        return view;
    }

    class ViewHolder{
        TextView name;
        View state;
    }
}
