/*
 * Gathers the settings of a picture pick through a Builder and, when a container is given, keeps a
 * grid of ImageViews in step with the path list it was built with. That path list is the same
 * object passed to Builder.pathList, so changes made elsewhere are drawn on the container's next
 * layout change, and a tap in delete mode removes the path from that shared list. PickerLauncher
 * reads the package-private fields directly to fill an ImageConfig. The drawing side runs only
 * through the layout listener and showPaths, both on the UI thread.
 */
package com.qualetro.home.cropimage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * What a multi-picture pick asks for: the selector's colours and mode, how many pictures, the
 * request code, an optional crop (aspect ratio and size of a single picture), and an optional
 * container that shows the picked paths. The container mirrors the shared path list on every
 * layout pass; with delete on, tapping a picture drops it from the list.
 */
public class ImagePicker {

    /**
     * PickerLauncher reads several of these package-private fields directly; none of them changes
     * after build.
     */
    final ImageLoader imageLoader;
    final int statusBarColor;
    final int titleBgColor;
    final int titleTextColor;
    final int titleSubmitTextColor;
    final boolean multiSelect;
    final int maxSelect;
    /**
     * The caller's own list, stored without copying, so this picker and the caller see the same
     * additions and removals.
     */
    final ArrayList<String> pathList;
    final String filePath;
    final boolean showCamera;
    final int requestCode;
    final int[] crop;
    private final ViewGroup container;
    private final int rowCount;
    private final boolean deletable;
    /**
     * Snapshot of pathList as last drawn, compared with pathList to decide whether a redraw is
     * due; it starts empty, so an empty pathList draws nothing.
     */
    private ArrayList<String> shownPaths = new ArrayList<>();

    private ImagePicker(Builder builder) {
        imageLoader = builder.imageLoader;
        statusBarColor = builder.statusBarColor;
        titleBgColor = builder.titleBgColor;
        titleTextColor = builder.titleTextColor;
        titleSubmitTextColor = builder.titleSubmitTextColor;
        multiSelect = builder.multiSelect;
        maxSelect = builder.maxSelect;
        pathList = builder.pathList;
        filePath = builder.filePath;
        showCamera = builder.showCamera;
        requestCode = builder.requestCode;
        crop = builder.crop;
        container = builder.container;
        rowCount = builder.rowCount;
        deletable = builder.deletable;
        // Without a container the picker only carries settings and never draws.
        if (container != null) {
            container.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
                // Only a list that differs from the last snapshot leads to any work, so layout
                // changes with an unchanged list cost one comparison.
                if (!pathList.equals(shownPaths)) {
                    // Posted rather than run here so the child views are not swapped while the
                    // container is still in its layout pass; showPaths checks again, so several
                    // posts queued before it runs draw only once.
                    container.post(this::showPaths);
                }
            });
        }
    }

    /** Fills the container with one picture per path, rowCount to a row. */
    private void showPaths() {
        // Copied first so later edits to the shared list cannot alter the snapshot kept in
        // shownPaths.
        ArrayList<String> paths = new ArrayList<>(pathList);
        if (paths.equals(shownPaths)) {
            return;
        }
        shownPaths = paths;
        // Rebuilds from scratch: every earlier row and ImageView is dropped.
        container.removeAllViews();
        Context context = container.getContext();
        // Square side in pixels is the container width split by rowCount, e.g. 1080 / 3 = 360;
        // before the container has a width it falls back to 200.
        int size = container.getWidth() > 0 ? container.getWidth() / rowCount : 200;
        LinearLayout row = null;
        for (int i = 0; i < paths.size(); i++) {
            // A new horizontal row opens at every multiple of rowCount, e.g. with rowCount 3 at
            // paths 0, 3 and 6, so row is set before its first use.
            if (i % rowCount == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                container.addView(row);
            }
            String path = paths.get(i);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            imageLoader.displayImage(context, path, image);
            if (deletable) {
                // Each listener holds its own path; remove drops the first equal entry, so with
                // duplicates one copy goes per tap, and the grid is redrawn at once rather than on
                // the next layout change.
                image.setOnClickListener(v -> {
                    pathList.remove(path);
                    showPaths();
                });
            }
            row.addView(image);
        }
        container.requestLayout();
    }

    public static class Builder {
        private final ImageLoader imageLoader;
        private int statusBarColor = 0xFF000000;
        private int titleBgColor = 0xFF000000;
        private int titleTextColor = 0xFFFFFFFF;
        private int titleSubmitTextColor = 0xFFFFFFFF;
        private boolean multiSelect;
        /**
         * Together with the other defaults this gives a single pick of one picture, no crop, one
         * picture per row and no delete.
         */
        private int maxSelect = 1;
        /**
         * A fresh empty list unless pathList hands in the caller's own.
         */
        private ArrayList<String> pathList = new ArrayList<>();
        private String filePath;
        private boolean showCamera;
        private int requestCode;
        private int[] crop;
        private ViewGroup container;
        private int rowCount = 1;
        private boolean deletable;

        public Builder(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
        }

        public Builder statusBarColor(int color) {
            statusBarColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder titleTextColor(int color) {
            titleTextColor = color;
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            titleSubmitTextColor = color;
            return this;
        }

        public Builder multiSelect() {
            multiSelect = true;
            return this;
        }

        public Builder maxSelect(int max) {
            maxSelect = max;
            return this;
        }

        /**
         * rowCount is the number of pictures per row and the divisor of the container width in
         * showPaths.
         */
        public Builder setContainer(ViewGroup container, int rowCount, boolean deletable) {
            this.container = container;
            this.rowCount = rowCount;
            this.deletable = deletable;
            return this;
        }

        public Builder pathList(ArrayList<String> paths) {
            // Stored as given, not copied, which is what makes the list shared with the built
            // picker.
            pathList = paths;
            return this;
        }

        public Builder filePath(String path) {
            filePath = path;
            return this;
        }

        public Builder showCamera() {
            showCamera = true;
            return this;
        }

        public Builder requestCode(int code) {
            requestCode = code;
            return this;
        }

        /**
         * Order matters: aspect x, aspect y, output width, output height; PickerLauncher reads
         * them back by index 0 to 3.
         */
        public Builder crop(int aspectX, int aspectY, int outputX, int outputY) {
            crop = new int[]{aspectX, aspectY, outputX, outputY};
            return this;
        }

        public ImagePicker build() {
            return new ImagePicker(this);
        }
    }
}
