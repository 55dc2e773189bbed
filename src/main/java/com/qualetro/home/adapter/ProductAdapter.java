package com.qualetro.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.qualetro.home.base.db.dao.CartDao;

import java.util.List;

/**
 * The products in a shop's cart: name, price and count.
 */
public class ProductAdapter extends ArrayAdapter<CartDao.Item> {

    /** Told when the count of a product in the cart changes. */
    public interface ProductAdapterListener {
        void onCountChanged(int position, int count, int type);
    }

    public ProductAdapter(Context context, List<CartDao.Item> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        CartDao.Item item = getItem(position);
        view.setText(item.name + "  ￥" + item.price + " ×" + item.count);
        return view;
    }
}
