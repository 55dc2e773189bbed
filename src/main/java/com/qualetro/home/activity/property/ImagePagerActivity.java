/*
 * Shows a list of picture URLs in a ViewPager built in code, with no layout file. start packs the
 * URLs, the first page and an ImageSize into the intent, and onCreate reads them back. Each page
 * is created when it is needed as a centred ImageView inside a FrameLayout, with Glide loading the
 * picture.
 */
package com.qualetro.home.activity.property;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.qualetro.home.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures, one a page, from the one that was tapped; each at the size given.
 */
public class ImagePagerActivity extends BaseActivity {
    private static final String EXTRA_URLS = "urls";
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_SIZE = "size";

    /** The width and height of a picture (layout sizes: -2 wraps it). */
    public static class ImageSize implements Serializable {
        /**
         * Used directly as FrameLayout.LayoutParams width and height, so pixel counts work, and -1
         * fills the page.
         */
        final int width;
        final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static void start(Context context, List<String> urls, int position, ImageSize size) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // Copied into an ArrayList, the type that a string list extra takes.
        intent.putStringArrayListExtra(EXTRA_URLS, new ArrayList<>(urls));
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_SIZE, size);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        // Because ImageSize is Serializable, it comes back as a new object with the same width and
        // height.
        ImageSize size = (ImageSize) getIntent().getSerializableExtra(EXTRA_SIZE);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page FrameLayout itself as the key object, hence the
                // identity check.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePagerActivity.this);
                Glide.with(ImagePagerActivity.this).load(urls.get(position)).into(image);
                FrameLayout page = new FrameLayout(ImagePagerActivity.this);
                // The picture is centred in its page, so a picture smaller than the screen sits in
                // the middle.
                page.addView(image, new FrameLayout.LayoutParams(size.width, size.height, Gravity.CENTER));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the page added in instantiateItem; a page scrolled back into view is
                // rebuilt, and its picture is loaded again.
                container.removeView((View) object);
            }
        });
        // Set after the adapter, since the pager can only move to a page its adapter has;
        // ViewPager clamps a position that is out of range.
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
        setContentView(pager);
    }
}
