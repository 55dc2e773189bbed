/*
 * Lists maintenance reports in a ListView with title, creation date, remark and a status label.
 * Rows are recycled through a Blurb holder kept in the view tag, so all four texts are rewritten
 * on every call. The one-letter STATE code is mapped to a label: N new fault, S accepted, W staff
 * assigned, D completed.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.model.MaintainListment;

import java.util.List;

public class MaintainListAdapter extends BaseAdapter {
    private final List<MaintainListment> list;
    private final LayoutInflater inflater;
    private final Context mContext;

    public MaintainListAdapter(Context context, List<MaintainListment> items) {
        super();
        this.mContext = context;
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
        MaintainListment activityItem = list.get(position);
        Blurb blurb;
        if (convertView == null) {
            blurb = new Blurb();
            // A null parent means the layout root's layout_* attributes are not applied to the
            // row.
            convertView = inflater.inflate(R.layout.message_item, null);
            blurb.title = (TextView) convertView.findViewById(R.id.title);
            blurb.date = (TextView) convertView.findViewById(R.id.date);
            blurb.content = (TextView) convertView.findViewById(R.id.content);
            blurb.state = (TextView) convertView.findViewById(R.id.state);
            convertView.setTag(blurb);
        } else {
            blurb = (Blurb) convertView.getTag();
        }

        blurb.title.setText(activityItem.getTROUBLETITLE());
        blurb.date.setText(activityItem.getCREDATE());
        blurb.content.setText(activityItem.getREMARK());

        String state = activityItem.getSTATE();
        // Defaults to an empty string so an unknown code still yields a label.
        String stateStr = "";
        // A switch on a String calls hashCode on it, so a null STATE throws NullPointerException;
        // any other code, e.g. "X", leaves stateStr empty and the label blank.
        switch (state) {
            case "N":
                stateStr = "新故障";
                break;
            case "S":
                stateStr = "受理";
                break;
            case "W":
                stateStr = "安排人员";
                break;
            case "D":
                stateStr = "完成";
                break;
        }
        // Set even when empty, so a recycled row never keeps the previous report's status.
        blurb.state.setText(stateStr);

        return convertView;
    }

    /**
     * Caches the row's four text views so they are looked up once per inflated row.
     */
    class Blurb {
        TextView title, date, content, state;

    }

}
