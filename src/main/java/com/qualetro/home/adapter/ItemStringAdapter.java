/*
 * Shows a plain list of strings in a ListView, one text row each from the houseauth_item layout.
 * setList swaps the list reference without a change notification from the adapter. Rows are
 * recycled with a MyView holder stored in the view tag.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualetro.home.R;

import java.util.ArrayList;
import java.util.List;

public class ItemStringAdapter extends BaseAdapter {
    /**
     * Starts empty so the list shows no rows before setList; a null list makes getCount throw.
     */
    List<String> list = new ArrayList<>();

    Context context;

    public ItemStringAdapter(Context c) {
        context = c;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return getList().size();
    }

    @Override
    public String getItem(int position) {
        return getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            MyView myView = new MyView();
            convertView = LinearLayout.inflate(context, R.layout.houseauth_item, null);
            myView.textView = (TextView) convertView.findViewById(R.id.tx);
            convertView.setTag(myView);
            // Text is set in both branches, so a new row and a recycled row both show the current
            // string.
            myView.textView.setText(getItem(position));
        } else {
            MyView myView = (MyView) convertView.getTag();
            myView.textView.setText(getItem(position));
        }

        return convertView;
    }

    /**
     * Static, so the holder keeps no reference to the adapter.
     */
    static class MyView {
        TextView textView;
    }
}
