/*
 * Shows every picture the media store lists, newest first, in a grid and returns the chosen file
 * paths to the caller as a RESULT_OK intent. The ImageConfig arrives in the starting intent and is
 * read in onCreate before anything else, since colours, mode, maximum, crop and image loader all
 * come from it. Taps go three ways: single mode with a crop hands the picture to the cropper and
 * finishes from onActivityResult, single mode without one finishes at once, and multi mode toggles
 * the picture in the selected list, which the adapter reads to draw its marks. Every way out with
 * a result goes through finishWith.
 */
package com.qualetro.home.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.qualetro.home.databinding.ImageselectorItemImageBinding;
import com.qualetro.home.databinding.ImageselectorMainFragmentBinding;
import com.qualetro.home.databinding.ImageselectorTitleBarBinding;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures on the phone, newest first, in a grid under a title bar coloured by the ImageConfig.
 * In single-select mode a tap returns that picture at once; otherwise taps mark pictures, up to the
 * config's maximum, and the title bar's submit returns the marked ones. A config with a crop has
 * the single picture cropped first and returns the cropped file.
 */
public class ImageSelectorActivity extends AppCompatActivity {

    /**
     * Key under which ImageSelector.open puts the config; both sides use this constant.
     */
    static final String EXTRA_CONFIG = "imageConfig";

    private ImageConfig config;
    private ImageselectorTitleBarBinding titleBar;
    private final List<String> images = new ArrayList<>();
    /**
     * Paths marked in multi mode, in tap order; the submit button returns this list and the
     * adapter checks it for marks.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private final ImageAdapter adapter = new ImageAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: every later step reads config.
        config = (ImageConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        titleBar = ImageselectorTitleBarBinding.inflate(getLayoutInflater());
        ImageselectorMainFragmentBinding main = ImageselectorMainFragmentBinding.inflate(getLayoutInflater());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleBar.getRoot(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 gives the grid all the space the title bar leaves.
        root.addView(main.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        getWindow().setStatusBarColor(config.getSteepToolBarColor());
        titleBar.imageselectorTitleBarLayout.setBackgroundColor(config.getTitleBgColor());
        titleBar.titleText.setTextColor(config.getTitleTextColor());
        titleBar.titleRight.setTextColor(config.getTitleSubmitTextColor());
        // The submit button is shown only in multi mode; single mode finishes on the tap itself.
        titleBar.titleRight.setVisibility(config.isMutiSelect() ? View.VISIBLE : View.GONE);
        titleBar.back.setOnClickListener(v -> finish());
        titleBar.titleRight.setOnClickListener(v -> {
            // Submitting with nothing marked does nothing and the screen stays open.
            if (!selected.isEmpty()) {
                finishWith(selected);
            }
        });

        // Filled before the adapter is set, so the grid's first count already sees every path.
        loadImages();
        main.gridImage.setAdapter(adapter);
        main.gridImage.setOnItemClickListener((parent, view, position, id) -> {
            String path = images.get(position);
            int[] crop = config.getCrop();
            // The crop is used only in single mode; the cropper is started from this activity, so
            // its result lands in onActivityResult below.
            if (!config.isMutiSelect() && crop != null) {
                CropImage.activity(Uri.fromFile(new File(path))).setAspectRatio(crop[0], crop[1])
                        .setRequestedSize(crop[2], crop[3]).start(this);
                return;
            }
            if (!config.isMutiSelect()) {
                ArrayList<String> one = new ArrayList<>();
                one.add(path);
                finishWith(one);
                return;
            }
            // Toggle: remove returns true for a marked path and unmarks it; otherwise the path is
            // added only below the maximum, e.g. with a maximum of 3 and 3 marked, tapping a
            // fourth changes nothing.
            if (!selected.remove(path) && selected.size() < config.getMaxSelect()) {
                selected.add(path);
            }
            // The label gains the count in parentheses once anything is marked and goes back to
            // the bare label when the list empties.
            titleBar.titleRight.setText(selected.isEmpty() ? "确定" : "确定(" + selected.size() + ")");
            // Redraws the grid so each cell's check and mask follow the new selection.
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * The file paths of the phone's pictures, last modified first. A phone without a media store
     * answer shows an empty grid.
     */
    private void loadImages() {
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor even if reading throws; a null cursor leaves the
        // list empty.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            if (cursor != null) {
                // Throws if the media store result has no DATA column.
                int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    images.add(cursor.getString(column));
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed crop leaves the selector open for another tap.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            ArrayList<String> cropped = new ArrayList<>();
            // Only the path part of the cropped image's Uri is returned, as a one-element list.
            cropped.add(CropImage.getActivityResult(data).getUri().getPath());
            finishWith(cropped);
        }
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(ImageSelector.EXTRA_RESULT, paths);
        // The result is set before finish so the caller receives it in onActivityResult under the
        // request code it used.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public String getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids; the list is filled only in loadImages.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageselectorItemImageBinding item;
            // A new cell keeps its binding in the root's tag so recycled cells skip the view
            // lookups.
            if (convertView == null) {
                item = ImageselectorItemImageBinding.inflate(getLayoutInflater(), parent, false);
                item.getRoot().setTag(item);
            } else {
                item = (ImageselectorItemImageBinding) convertView.getTag();
            }
            String path = getItem(position);
            config.getImageLoader().displayImage(ImageSelectorActivity.this, path, item.photoImage);
            // Both views are set on every bind, since a recycled cell may still show the marks of
            // another picture.
            int marked = selected.contains(path) ? View.VISIBLE : View.GONE;
            item.photoCheck.setVisibility(marked);
            item.photoMask.setVisibility(marked);
            return item.getRoot();
        }
    }
}
