package com.qualetro.home.cropimage;

import java.io.Serializable;

/**
 * How ImageSelector looks and picks: the loader that draws the pictures, the colours of the status
 * bar and title bar, one picture or several (at most how many), whether the picture is cropped
 * (aspect ratio and size), and the request code the result comes back under.
 * It travels to the selector screen as an intent extra, hence Serializable.
 */
public class ImageConfig implements Serializable {

    private final ImageLoader imageLoader;
    private final int steepToolBarColor;
    private final int titleBgColor;
    private final int titleSubmitTextColor;
    private final int titleTextColor;
    private final boolean mutiSelect;
    private final int maxSelect;
    private final int requestCode;
    /** aspect x, aspect y, width, height of the crop; null for no crop. */
    private final int[] crop;

    private ImageConfig(Builder builder) {
        this.imageLoader = builder.imageLoader;
        this.steepToolBarColor = builder.steepToolBarColor;
        this.titleBgColor = builder.titleBgColor;
        this.titleSubmitTextColor = builder.titleSubmitTextColor;
        this.titleTextColor = builder.titleTextColor;
        this.mutiSelect = builder.mutiSelect;
        this.maxSelect = builder.maxSelect;
        this.requestCode = builder.requestCode;
        this.crop = builder.crop;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public int getSteepToolBarColor() {
        return steepToolBarColor;
    }

    public int getTitleBgColor() {
        return titleBgColor;
    }

    public int getTitleSubmitTextColor() {
        return titleSubmitTextColor;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public boolean isMutiSelect() {
        return mutiSelect;
    }

    public int getMaxSelect() {
        return maxSelect;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int[] getCrop() {
        return crop;
    }

    public static class Builder {
        private final ImageLoader imageLoader;
        private int steepToolBarColor = 0xFF000000;
        private int titleBgColor = 0xFF000000;
        private int titleSubmitTextColor = 0xFFFFFFFF;
        private int titleTextColor = 0xFFFFFFFF;
        private boolean mutiSelect = true;
        private int maxSelect = Integer.MAX_VALUE;
        private int requestCode;
        private int[] crop;

        public Builder(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
        }

        /** Colour of the status bar above the title bar. */
        public Builder steepToolBarColor(int color) {
            this.steepToolBarColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            this.titleBgColor = color;
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            this.titleSubmitTextColor = color;
            return this;
        }

        public Builder titleTextColor(int color) {
            this.titleTextColor = color;
            return this;
        }

        /** At most one picture is chosen. */
        public Builder singleSelect() {
            this.mutiSelect = false;
            return this;
        }

        /** At most this many pictures are chosen. */
        public Builder maxSelect(int maxSelect) {
            this.maxSelect = maxSelect;
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /** The picked picture is cropped to this aspect ratio and size before it is returned. */
        public Builder crop(int aspectX, int aspectY, int outputX, int outputY) {
            this.crop = new int[]{aspectX, aspectY, outputX, outputY};
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
