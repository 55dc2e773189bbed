/*
 * Shows one item_control row per entry, with a name chosen by each item's runtime type.
 * SmartControl items show their device name and SceneList items show their scene name. Either
 * constructor fills the same wildcard list field, which setData can replace later.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.vo.SceneList;
import com.qualetro.home.vo.SmartControl;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the devices (SmartControl) or, when built with a mode, the scenes (SceneList) a scene
 * switch can be bound to, by name.
 */
public class ControlAdapter extends BaseAdapter {

    private Context context;
    /**
     * The wildcard type lets one field hold either element type, so getView has to test each
     * item's class instead of relying on the list's declared type.
     */
    private List<?> data = new ArrayList<>();
    private SmartControl control;

    public ControlAdapter(Context context, List<SmartControl> data, SmartControl control) {
        this.context = context;
        this.data = data;
        this.control = control;
    }

    /**
     * The extra int gives this constructor its own signature, because both List parameters erase
     * to plain List and would otherwise clash with the first constructor.
     */
    public ControlAdapter(Context context, List<SceneList> data, SmartControl control, int mode) {
        this.context = context;
        this.data = data;
        this.control = control;
    }

    /** Keeps the caller's list; the caller triggers the redraw. */
    public void setData(List<?> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_control, null);
        }
        TextView name = convertView.findViewById(R.id.control_name);
        Object item = getItem(position);
        // An item of any other type leaves the name view untouched, so a recycled row would keep
        // its earlier text.
        if (item instanceof SmartControl) {
            name.setText(((SmartControl) item).getDEVICENAME());
        } else if (item instanceof SceneList) {
            // A scene's name is read through its master record.
            name.setText(((SceneList) item).getMaster().getSCENENAME());
        }
        return convertView;
    }
}
