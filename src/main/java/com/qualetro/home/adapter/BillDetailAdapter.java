/*
 * Binds a list of payment detail lines to bill_list_item rows. It reuses a recycled row when the
 * list view passes one back, then fills that row's title and price from the line at the same
 * position.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.model.RsPaymentDetail;

import java.util.List;

/**
 * The lines of a bill: each charge with its amount.
 */
public class BillDetailAdapter extends BaseAdapter {
    /**
     * The caller's list is kept by reference, so getCount and getView read its current contents on
     * each redraw.
     */
    private final List<RsPaymentDetail.PaymentDetail> list;
    private final LayoutInflater inflater;

    public BillDetailAdapter(Context context, List<RsPaymentDetail.PaymentDetail> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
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
        // The position doubles as the id, so ids follow row order rather than identifying a line.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; both texts are set on every call, so nothing from the
        // line it showed before remains.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.bill_list_item, parent, false);
        // The price is the item total after the yuan sign, so a total of 35.00 reads ￥35.00.
        RsPaymentDetail.PaymentDetail line = list.get(position);
        ((TextView) view.findViewById(R.id.title)).setText(line.getITEMNAME());
        ((TextView) view.findViewById(R.id.price)).setText("￥" + line.getITEMTOTAL());
        return view;
    }
}
