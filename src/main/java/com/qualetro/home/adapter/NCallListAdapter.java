/*
 * Lets ArrayAdapter hold the phone list and inflate or recycle call_list_item rows. It then
 * overwrites two text views per row with the phone's location name and mobile number.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.model.NCallListVo;

import java.util.List;

/**
 * The phones of the house that NSideCallListActivity lists: each row shows where it is and its
 * number.
 */
public class NCallListAdapter extends ArrayAdapter<NCallListVo.MapBean> {

    public NCallListAdapter(Context context, List<NCallListVo.MapBean> phones) {
        // Passing mac_name as the text field makes ArrayAdapter first write the item's toString
        // there; getView replaces that text right after.
        super(context, R.layout.call_list_item, R.id.mac_name, phones);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // The item comes from ArrayAdapter's own list, which is the phones list passed in.
        NCallListVo.MapBean phone = getItem(position);
        ((TextView) row.findViewById(R.id.mac_name)).setText(phone.getLocation_name());
        ((TextView) row.findViewById(R.id.mac_device_state)).setText(phone.getMobilephone());
        return row;
    }
}
