package com.qualetro.home.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.qualetro.home.R;
import com.qualetro.home.activity.business.AddressEditActivity;

/**
 * The areas (province, city, district) a delivery address is picked from, below the button that opened
 * it; the one tapped goes to the address screen.
 */
public class SelectPopup extends PopupWindow {

    public SelectPopup(Context context, View parent) {
        super(context);
        String[] areas = context.getResources().getStringArray(R.array.areas);
        ListView list = ProductPopupWindow.listIn(this, context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, areas));
        list.setOnItemClickListener((adapterView, view, position, id) -> {
            String[] area = areas[position].split(" ");
            ((AddressEditActivity) context).setArea(area[0], area[1], area[2]);
            dismiss();
        });
        showAsDropDown(parent);
    }
}
