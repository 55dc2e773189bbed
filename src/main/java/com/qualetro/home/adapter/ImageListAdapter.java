/*
 * Creates one plain ImageView per picture path, as wide as the list and as tall as the picture
 * needs. The image is loaded by ImageLoadUtils.init from the path joined onto a fixed server
 * prefix. setData swaps the list without redrawing, so the new pictures appear only after
 * notifyDataSetChanged.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * A product's pictures, one under another, each loaded from the backend's image path.
 */
public class ImageListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Not final, because setData replaces it; getCount and getView read whichever list is current.
     */
    private List<String> images;

    public ImageListAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    public void setData(List<String> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView != null ? (ImageView) convertView : new ImageView(context);
        // Full width with wrap-content height, together with adjusted bounds, lets the height
        // follow the picture: a 2:1 picture in a row 1080 pixels wide comes out about 540 high.
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setAdjustViewBounds(true);
        // The stored path is appended after the images/ segment of the fixed prefix, so a path
        // such as p/1.jpg loads from images/p/1.jpg.
        ImageLoadUtils.init("http://203.0.113.10:9393/images/" + images.get(position), view);
        return view;
    }
}
