/*
 * Turns each string of a list into a houseauth_item row. The row's text view is cached in a
 * ViewHolder stored as the view's tag, so a recycled row skips findViewById. getItem returns the
 * string itself, and getView writes it into the cached view.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualetro.home.R;

import java.util.List;

/**
 * One row of text per string of the house picker's panels. It shows the list it was given, so
 * callers change that list and then call notifyDataSetChanged.
 */
public class HouseAuthAdapter extends BaseAdapter {
    /**
     * The list is held by reference, so edits the caller makes show after the next redraw.
     */
    List<String> list;
    Context context;

    public HouseAuthAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating against the parent without attaching lets the parent supply layout
            // parameters while the list view adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.houseauth_item, parent, false);
            holder = new ViewHolder();
            holder.textView = convertView.findViewById(R.id.tx);
            convertView.setTag(holder);
        } else {
            // Every row this adapter creates gets its tag just above, so the cast holds for the
            // rows it recycles.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(getItem(position));
        return convertView;
    }

    /**
     * Caches the row's one text view.
     */
    static class ViewHolder {
        TextView textView;
    }
}
