/*
 * Shows a list of payments, one row per item, with the bill date as the title and the bill total
 * after a yuan sign. Rows reuse a Blurb holder stored in the view's tag.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.model.RsPayment;

import java.util.List;

/**
 * description：账单列表
 */

public class BillListAdapter extends BaseAdapter {

    private final List<RsPayment.Payment> list;
    private final LayoutInflater inflater;
    private final Context context;
    private final int index;

    public BillListAdapter(Context context, List<RsPayment.Payment> list, int index) {
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.index = index;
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

    class Blurb {
        TextView title;
        TextView price;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final RsPayment.Payment cartInfo = list.get(position);
        Blurb holder;
        if (convertView == null) {
            holder = new Blurb();
            convertView = inflater.inflate(R.layout.bill_list_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so findViewById is not repeated.
            holder = (Blurb) convertView.getTag();
        }
        holder.title.setText(cartInfo.getBILLDATE());
        // The total is concatenated after the ￥ sign as it is, with no number formatting.
        holder.price.setText("￥" + cartInfo.getBILLTOTAL());
        convertView.setOnClickListener(v -> {
        });
        return convertView;
    }
}
