package com.qualetro.home.popuwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.qualetro.home.adapter.ProductAdapter;
import com.qualetro.home.base.db.dao.CartDao;

/**
 * The shop's cart, shown from the bottom of the product page; a touch outside closes it.
 */
public class ProductPopupWindow extends PopupWindow {

    public ProductPopupWindow(Context context, View parent, int shopId, String productName) {
        super(context);
        listIn(this, context).setAdapter(new ProductAdapter(context, new CartDao(context).getCartItems(shopId)));
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /** A list as the popup's content, the popup as wide as the screen, closed by a touch outside. */
    static ListView listIn(PopupWindow popup, Context context) {
        ListView list = new ListView(context);
        popup.setContentView(list);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        return list;
    }
}
