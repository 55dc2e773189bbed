/*
 * Shows the user's door locks in a ListView with each lock's name and an online or offline label.
 * Rows are recycled through a ViewHolder that finds both text views in its constructor and is kept
 * in the view tag. The state comes from the GAP field: "T" shows online in the black_bg colour,
 * anything else shows offline in the red_video colour.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.model.RsUsersKeysListResultVO;

import java.util.List;

public class MacDoorAdapter extends BaseAdapter {
    private final List<RsUsersKeysListResultVO.UsersKeys> usersKeyses;
    private final Context mContext;

    public MacDoorAdapter(Context context, List<RsUsersKeysListResultVO.UsersKeys> usersKeys) {
        super();
        this.mContext = context;
        this.usersKeyses = usersKeys;
    }

    @Override
    public int getCount() {
        return usersKeyses.size();
    }

    @Override
    public Object getItem(int position) {
        return usersKeyses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mac_door, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RsUsersKeysListResultVO.UsersKeys item = usersKeyses.get(position);
        holder.tvMacName.setText(item.getLOCKNAME());
        // equals is called on GAP itself, so a null GAP throws NullPointerException; any other
        // value, such as "F" or "", falls through to offline.
        if (item.getGAP().equals("T")) {
            holder.tvMacState.setText(R.string.online);
            holder.tvMacState.setTextColor(mContext.getResources().getColor(R.color.black_bg));

        } else {
            holder.tvMacState.setText(R.string.offline);
            holder.tvMacState.setTextColor(mContext.getResources().getColor(R.color.red_video));
        }

        return convertView;
    }

    /**
     * Built together with its row, so findViewById runs only when a row is inflated, not on every
     * getView call.
     */
    class ViewHolder {
        TextView tvMacName;
        TextView tvMacState;

        public ViewHolder(View view) {
            tvMacName = view.findViewById(R.id.mac_name);
            tvMacState = view.findViewById(R.id.mac_device_state);
        }
    }
}
