/*
 * Backs a ListView of ReCommunityVO.CommunityVO entries, showing each community name and marking
 * the chosen one. It uses the item_community layout. A chosen item shows the state view on a white
 * background with style_color text, and the others hide it on style_bg with gray_3 text. setBeans
 * replaces the list without copying it, and getCount reads it live through getBeans, so callers
 * refresh the view after changing it.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.model.ReCommunityVO;

import java.util.ArrayList;
import java.util.List;

public class CommunityAdapter extends BaseAdapter {
    List<ReCommunityVO.CommunityVO> beans = new ArrayList<>();
    Context context;

    public CommunityAdapter(Context context) {
        this.context = context;
    }
    public List<ReCommunityVO.CommunityVO> getBeans() {
        return beans;
    }
    public void setBeans(List<ReCommunityVO.CommunityVO> beans) {
        this.beans = beans;
    }
    @Override
    public int getCount() {
        return getBeans().size();
    }

    @Override
    public ReCommunityVO.CommunityVO getItem(int position) {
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
        holder.name.setText(getItem(position).getCOMMUNITYNAME());
        // isChoose is read for each row, and the adapter keeps no selected index of its own. To
        // switch the selection, update the flags in the beans and notify the adapter.
        if(getItem(position).isChoose()){
            holder.state.setVisibility(View.VISIBLE);
            holder.name.setBackgroundResource(R.color.white);
            holder.name.setTextColor(context.getResources().getColor(R.color.style_color));
        }else{
            // Resetting all three properties here keeps a recycled row that used to be chosen from
            // still looking chosen.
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
