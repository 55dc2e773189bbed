/*
 * Stand-in for banner 1.x (com.youth.banner): loader.ImageLoader, the base of the app's banner
 * image loaders. No registry serves the 1.x line (the served 2.x line has another API), so this
 * holds only what the app's loaders and the Banner use.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Loads the image at path (a URL, a resource id, a file...) into imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** The view one page of the banner shows its image in. */
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
