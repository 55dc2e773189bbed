/*
 * Feeds a ListView with one row per NTalksModel.DataBean, showing the lock name, an online or
 * offline label and a signal-strength icon. The constructor's list is kept by reference, so
 * getCount and getView read it live, and callers who change it must notify the adapter themselves.
 * getView inflates call_list_item only when no recycled row is offered. Otherwise it reuses the
 * ViewHolder stored in the row's tag, so the findViewById lookups run once per inflated row.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.model.NTalksModel;

import java.util.List;

public class CallListAdapter extends BaseAdapter {
    private final List<NTalksModel.DataBean> dataBeans;
    private final Context mContext;

    public CallListAdapter(Context context, List<NTalksModel.DataBean> dataBeans) {
        this.mContext = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public int getCount() {
        return dataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id names a slot and not an entry, and ids shift
        // whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder = null;
        if (convertView == null) {
            // Use View Holder pattern to prevent the use of findViewById() every time.
            view = LayoutInflater.from(mContext).inflate(R.layout.call_list_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        NTalksModel.DataBean data = dataBeans.get(position);
        holder.tvMacName.setText(data.getLOCKNAME());

        // GAP is compared as a string, so only exactly "1" counts as online; "0", "" or any other
        // value takes the offline branch, and GAP must be non-null because equals is called on it.
        if (data.getGAP().equals("1")) {
            holder.tvMacState.setText(R.string.online);
            holder.tvMacState.setTextColor(mContext.getResources().getColor(R.color.black_bg));
        } else {
            holder.tvMacState.setText(R.string.offline);
            holder.tvMacState.setTextColor(mContext.getResources().getColor(R.color.red_video));
        }


        int signalIntensity = data.getSIGNALINTENSITY();

        // Signal values 0 to 4 map to signal_0 through signal_4. Any other value, such as 5 or -1,
        // matches no case and sets no drawable, so a recycled row keeps the icon it showed before.
        switch (signalIntensity) {
            case 0:
                holder.tvMacSignal.setBackgroundResource(R.drawable.signal_0);
                break;
            case 1:
                holder.tvMacSignal.setBackgroundResource(R.drawable.signal_1);
                break;
            case 2:
                holder.tvMacSignal.setBackgroundResource(R.drawable.signal_2);
                break;
            case 3:
                holder.tvMacSignal.setBackgroundResource(R.drawable.signal_3);
                break;
            case 4:
                holder.tvMacSignal.setBackgroundResource(R.drawable.signal_4);
                break;
        }


        return view;
    }

    /**
     * Holds the three child views found once when the row is inflated; getView reads them from the
     * view tag on every later bind.
     */
    class ViewHolder {
        TextView tvMacName;
        ImageView tvMacSignal;
        TextView tvMacState;
        public ViewHolder(View view) {
            this.tvMacName = view.findViewById(R.id.mac_name);
            this.tvMacState = view.findViewById(R.id.mac_device_state);
            this.tvMacSignal = view.findViewById(R.id.mac_device_signal);
        }
    }


}
