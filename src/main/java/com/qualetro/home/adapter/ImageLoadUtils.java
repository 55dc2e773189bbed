/*
 * Loads an image into an ImageView with Glide, showing the first_image drawable while loading and
 * on error. A path with no "http" in it is treated as relative and prefixed with the base from
 * Http.AJFileUrl().
 */
package com.qualetro.home.adapter;

import android.widget.ImageView;

import com.qualetro.home.MyApp;
import com.qualetro.home.R;
import com.qualetro.home.base.Http;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoadUtils {

    public static void init(String path, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.first_image);
        options.placeholder(R.drawable.first_image);
        // This is a contains test, not a prefix test: "/upload/a.jpg" becomes base +
        // "/upload/a.jpg", any path holding "http" anywhere is used as is, and a null path throws
        // NullPointerException here.
        if (!path.contains("http")) {
            path = Http.AJFileUrl() + path;
        }
        Glide.with(MyApp.getContext()).applyDefaultRequestOptions(options).load(path).into(imageView);


    }


}
