package com.qualetro.home.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qualetro.home.cropimage.ImageLoader;

/**
 * Draws the image selector's pictures with Glide. It holds no fields, so it travels inside an
 * ImageConfig extra as it is.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, String imagePath, ImageView imageView) {
        Glide.with(context).load(imagePath).centerCrop().into(imageView);
    }
}
