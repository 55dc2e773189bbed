/*
 * Contract for showing an image from a path in an ImageView. Because it extends Serializable,
 * implementations can be serialized with their fields.
 */
package com.qualetro.home.cropimage;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String imagePath, ImageView imageView);
}
