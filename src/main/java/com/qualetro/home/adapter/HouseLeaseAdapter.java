/*
 * Shows house lease listings in a ListView, one row per entry with its title, creation date and a
 * room-layout line. Rows are recycled through a Blurb holder kept in the view tag, so child views
 * are looked up once per inflated row and all three texts are rewritten on every call.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.model.HouseLease;

import java.util.List;

public class HouseLeaseAdapter extends BaseAdapter {
    private final List<HouseLease> list;
    private final LayoutInflater inflater;

    public HouseLeaseAdapter(Context context, List<HouseLease> items) {
        super();
        this.list = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int pos) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        HouseLease activityItem = list.get(position);
        Blurb blurb;
        if (convertView == null) {
            blurb = new Blurb();
            // A null parent means the layout root's layout_* attributes are not applied to the
            // row.
            convertView = inflater.inflate(R.layout.house_lease_item, null);
            blurb.title = (TextView) convertView.findViewById(R.id.title);
            blurb.date = (TextView) convertView.findViewById(R.id.date);
            blurb.content = (TextView) convertView.findViewById(R.id.content);
            convertView.setTag(blurb);
        } else {
            blurb = (Blurb) convertView.getTag();

        }

        blurb.title.setText(activityItem.getTITLE());
        blurb.date.setText(activityItem.getCREDATE());
        // The ROOM value is appended to the label by string concatenation, so a null ROOM shows as
        // "户型: null".
        blurb.content.setText("户型: " + activityItem.getROOM());
        return convertView;
    }

    class Blurb {
        TextView title, date, content;

    }

}
