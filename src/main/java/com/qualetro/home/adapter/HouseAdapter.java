/*
 * Lists housing units for selection in a ListView and highlights the chosen ones. Data arrives
 * through setBeans, which swaps the list reference; the adapter never calls notifyDataSetChanged
 * itself, so rows redraw only when that is triggered elsewhere. Each row shows the unit number; a
 * chosen unit shows its state marker on a white background with the style_color text, and any
 * other unit hides the marker on the style_bg background.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.model.ReUnitVO;

import java.util.ArrayList;
import java.util.List;

public class HouseAdapter extends BaseAdapter {
    /**
     * Starts as an empty list so getCount is 0 before setBeans; passing null to setBeans makes the
     * next getCount throw.
     */
    List<ReUnitVO.UnitVO> beans = new ArrayList<>();

    Context context;

    public HouseAdapter(Context c) {
        context = c;
    }

    /**
     * Returns the live list, so changes made through it, such as toggling a unit's choose flag,
     * show on the next redraw.
     */
    public List<ReUnitVO.UnitVO> getBeans() {
        return beans;
    }

    public void setBeans(List<ReUnitVO.UnitVO> beans) {
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return getBeans().size();
    }

    @Override
    public ReUnitVO.UnitVO getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent means the layout root's layout_* attributes are not
            // applied to the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_community, null);
            viewHolder.name = convertView.findViewById(R.id.name);
            viewHolder.state = convertView.findViewById(R.id.state);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(getItem(position).getUNITNO());
        // Both branches set visibility, background and text colour, so a recycled row never keeps
        // the previous unit's highlight.
        if (getItem(position).isChoose()) {
            viewHolder.state.setVisibility(View.VISIBLE);
            viewHolder.name.setBackgroundResource(R.color.white);
            viewHolder.name.setTextColor(context.getResources().getColor(R.color.style_color));
        } else {
            viewHolder.state.setVisibility(View.GONE);
            viewHolder.name.setBackgroundResource(R.color.style_bg);
            viewHolder.name.setTextColor(context.getResources().getColor(R.color.gray_3));
        }

        return convertView;
    }

    class ViewHolder {
        TextView name;
        View state;
    }
}
