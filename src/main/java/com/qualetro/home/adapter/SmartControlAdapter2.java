package com.qualetro.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.vo.SmartControl;
import com.qualetro.home.vo.SmartQuyu;

import java.util.ArrayList;
import java.util.List;

/**
 * Devices (and IR blasters and remotes) as tiles or list rows: the name given to it (else the
 * device's own), after its area's name unless the list is of one area (setArea), and the on/off
 * image by DEVICESTATE ("1" on).
 */
public class SmartControlAdapter2 extends BaseAdapter {

    private Context context;
    private List<SmartControl> controls = new ArrayList<>();
    private SmartQuyu area;

    public SmartControlAdapter2(Context context, List<SmartControl> controls) {
        this.context = context;
        this.controls = controls;
    }

    /** Keeps the caller's list and redraws. */
    public void setData(List<SmartControl> controls) {
        this.controls = controls;
        notifyDataSetChanged();
    }

    /** The area the list is of, or null for all the house's devices. */
    public void setArea(SmartQuyu area) {
        this.area = area;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return controls.size();
    }

    @Override
    public SmartControl getItem(int position) {
        return controls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_smart_control_tile, null);
        }
        SmartControl control = getItem(position);
        String name = control.getNAME() != null ? control.getNAME() : control.getDEVICENAME();
        if (area == null && control.getAREANAME() != null) {
            name = control.getAREANAME() + "_" + name;
        }
        ((TextView) convertView.findViewById(R.id.control_name)).setText(name);
        ((ImageView) convertView.findViewById(R.id.control_state)).setImageResource(
                "1".equals(control.getDEVICESTATE()) ? R.drawable.com_switch_state_on : R.drawable.com_switch_state_off);
        return convertView;
    }
}
