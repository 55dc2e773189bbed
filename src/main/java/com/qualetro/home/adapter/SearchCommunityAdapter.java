/*
 * Feeds a ListView of community search results, with one item_community row per result showing the
 * community name. The result list starts empty and is replaced as a whole through setBeans.
 * getView reuses rows through a ViewHolder kept in each view's tag.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.model.SearchCommunityModel;

import java.util.ArrayList;
import java.util.List;

public class SearchCommunityAdapter extends BaseAdapter {

    /**
     * Starts as an empty list rather than null, so getCount returns 0 before any results are set.
     */
    List<SearchCommunityModel.DataBean> beans=new ArrayList<>();

    Context context;

    public SearchCommunityAdapter(Context context) {
        this.context = context;
    }

    public List<SearchCommunityModel.DataBean> getBeans() {
        return beans;
    }

    /**
     * Only swaps the reference, so the list is not redrawn until the caller calls
     * notifyDataSetChanged.
     */
    public void setBeans(List<SearchCommunityModel.DataBean> beans) {
        this.beans = beans;
    }

    class ViewHolder {
        TextView name;
    }
    @Override
    public int getCount() {
        return getBeans().size();
    }

    @Override
    public SearchCommunityModel.DataBean getItem(int i) {
        return beans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if(view==null){
            holder=new ViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.item_community,null);
            holder.name=view.findViewById(R.id.name);
            view.setTag(holder);
        }else {
            holder= (ViewHolder) view.getTag();
        }
        // The name is set on every call, so a recycled row always shows the result at position i.
        holder.name.setText(getItem(i).getCommunityname());
        return view;
    }
}
