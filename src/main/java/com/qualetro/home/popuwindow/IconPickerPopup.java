package com.qualetro.home.popuwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.qualetro.home.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A grid of the device icons under the view tapped; the one picked goes to the listener by its place in icons. */
public class IconPickerPopup extends PopupWindow {

    public interface IconPickListener {
        void onIconSelected(int index, int iconId);
    }

    /** The icons a device or scene can have; a device keeps the index of its own. */
    public static final int[] icons = {R.drawable.smart_icon_light, R.drawable.smart_icon_socket,
            R.drawable.smart_icon_curtain, R.drawable.smart_icon_fan, R.drawable.smart_icon_tv, R.drawable.smart_icon_air};

    private final View anchor;
    private final GridView grid;

    public IconPickerPopup(Context context, View anchor, int columns) {
        super(context);
        this.anchor = anchor;
        List<Map<String, Integer>> items = new ArrayList<>();
        for (int icon : icons) {
            items.add(Collections.singletonMap("icon", icon));
        }
        grid = new GridView(context);
        grid.setNumColumns(columns);
        grid.setAdapter(new SimpleAdapter(context, items, R.layout.item_icon_picker,
                new String[]{"icon"}, new int[]{R.id.icon_picker_image}));
        ProductPopupWindow.setContent(this, grid, ViewGroup.LayoutParams.WRAP_CONTENT, 0xFFFFFFFF);
    }

    public void show(IconPickListener listener) {
        grid.setOnItemClickListener((parent, view, position, id) -> {
            listener.onIconSelected(position, icons[position]);
            dismiss();
        });
        showAsDropDown(anchor);
    }
}
