/*
 * Lists RsContact.DataBean contacts in a ListView, one row per entry showing its department and
 * telephone number. The LayoutInflater is taken once from the constructor's context, and rows
 * reuse the Blurb holder stored in their tag.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.model.RsContact;

import java.util.List;

public class ContactPropertyAdapter extends BaseAdapter {

    private final LayoutInflater inflater;

    /**
     * Held by reference; changes to it appear only after the caller notifies the adapter.
     */
    private final List<RsContact.DataBean> list;

    public ContactPropertyAdapter(Context context, List<RsContact.DataBean> list) {
        this.list = list;
        this.inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public RsContact.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        Blurb holder;
        if(convertView == null){
            holder = new Blurb();
            view = inflater.inflate(R.layout.item_contack, null);
            holder.name = view.findViewById(R.id.name);
            holder.phone = view.findViewById(R.id.phone);
            view.setTag(holder);
        }else{
            view = convertView;
            holder = (Blurb) view.getTag();
        }
        // Both text fields are rewritten on every bind, so recycled rows never show a previous
        // contact's data.
        holder.name.setText(getItem(position).getDepartment());
        holder.phone.setText(getItem(position).getTel());
        return view;
    }

    class Blurb {
        TextView name;
        TextView phone;
    }
}
