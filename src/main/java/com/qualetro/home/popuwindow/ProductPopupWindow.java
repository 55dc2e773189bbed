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
        setContent(popup, list, ViewGroup.LayoutParams.MATCH_PARENT, Color.WHITE);
        return list;
    }

    /** The view as the popup's content, the popup this wide on the colour, closed by a touch outside. */
    static void setContent(PopupWindow popup, View content, int width, int color) {
        popup.setContentView(content);
        popup.setWidth(width);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(color));
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
    }
}
