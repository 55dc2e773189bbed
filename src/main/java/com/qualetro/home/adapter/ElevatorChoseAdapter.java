/*
 * Lists the lifts in ElevatorsModel.DataBean for choosing one, each row showing a shared address,
 * the lift's REMARK and a state button. The address and the current lift's REMARK are set from
 * outside through setAddress and setNowElevator, and read again on each bind. The row whose REMARK
 * equals nowElevator gets a disabled black current-lift label; every other row gets an enabled
 * choose label. setList replaces the list, so callers notify the adapter after changing any of
 * these three values.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.model.ElevatorsModel;

import java.util.ArrayList;
import java.util.List;

public class ElevatorChoseAdapter extends BaseAdapter {

    private static final String TAG = "ElevatorChoseAdapter";
    private final LayoutInflater inflater;
    Context context;

    private String address;

    /**
     * Compared with each lift's REMARK, so it must hold a REMARK value and not an index or an id.
     */
    private String nowElevator;

    private List<ElevatorsModel.DataBean.LiftsBean> list = new ArrayList<>();

    public ElevatorChoseAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNowElevator() {
        return nowElevator;
    }

    public void setNowElevator(String nowElevator) {
        this.nowElevator = nowElevator;
    }

    public List<ElevatorsModel.DataBean.LiftsBean> getList() {
        return list;
    }

    public void setList(List<ElevatorsModel.DataBean.LiftsBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ElevatorsModel.DataBean.LiftsBean lift = list.get(position);
        View view;
        Blurb holder;
        if (convertView == null) {
            holder = new Blurb();
            view = inflater.inflate(R.layout.item_elevator_chose, null);
            holder.remark = view.findViewById(R.id.remark);
            holder.addressName = view.findViewById(R.id.address_name);
            holder.state = view.findViewById(R.id.elevator_state);
            // The layout's own text colors are saved once per inflated row. A row switched back
            // from the current-lift style can then restore them; otherwise a recycled row would
            // stay black.
            holder.stateColors = holder.state.getTextColors();
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Blurb) view.getTag();
        }
        // Every row shows the same address, taken from getAddress.
        holder.addressName.setText(getAddress());
        holder.addressName.setText(getAddress());
        holder.addressName.setText(getAddress());
        holder.addressName.setText(getAddress());
        holder.addressName.setText(getAddress());
        holder.addressName.setText(getAddress());
        // REMARK must be non-null because equals is called on it. A null nowElevator makes every
        // row selectable.
        if (lift.getREMARK().equals(getNowElevator())){
            holder.state.setText("当前电梯");
            holder.state.setTextColor(context.getResources().getColor(R.color.black));
            holder.state.setEnabled(false);
        }else {
            holder.state.setText("选择");
            holder.state.setTextColor(holder.stateColors);
            holder.state.setEnabled(true);
        }
        holder.remark.setText(lift.getREMARK());

        return view;
    }

    class Blurb {
        TextView remark;
        TextView addressName;
        TextView state;
        ColorStateList stateColors;

    }
}
