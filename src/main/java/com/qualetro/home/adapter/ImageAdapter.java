/*
 * Builds ImageView cells in code, with no layout file, and has Glide fill each one from the URL at
 * its position. The same listener instance, when given, goes on every cell, so it has to tell
 * pictures apart by the view passed to it.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Grid cells of a repair's pictures, each loaded from its URL. A click listener, when given, is
 * set on every picture.
 */
public class ImageAdapter extends BaseAdapter {

    private final List<String> urls;
    private final Context context;
    private final View.OnClickListener listener;

    public ImageAdapter(List<String> urls, Context context, View.OnClickListener listener) {
        this.urls = urls;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so the grid shows empty and never asks getView for a
        // position.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps the bounds and crop settings made at creation, so they are applied
        // only to new cells.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // A load is started on every bind; giving Glide the reused ImageView replaces whatever
        // request was targeting it before.
        Glide.with(context).load(urls.get(position)).into(imageView);
        if (listener != null) {
            imageView.setOnClickListener(listener);
        }
        return imageView;
    }
}
