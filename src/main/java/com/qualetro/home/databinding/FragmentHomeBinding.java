/*
 * Holds typed references to the views of the fragment_home layout so callers reach them without
 * repeated ID lookups. Callers either inflate the layout through one of the inflate overloads,
 * both of which end in bind, or pass an already inflated tree straight to bind. bind resolves each
 * required child by ID, then hands them all to the private constructor, so an instance exists only
 * when every view was found. The root must be a ConstraintLayout, and bind stores it twice: as
 * rootView and as mainActivityPop.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;// 根布局

    @NonNull
    public final Guideline gl;
    /**
     * Same object as rootView: bind fills it by casting the root instead of looking up a child, so
     * it is never found by ID and never triggers the missing-view error.
     */
    @NonNull
    public final ConstraintLayout mainActivityPop;
    @NonNull
    public final Banner mainBanner;
    @NonNull
    public final CardView mainBannerView;
    @NonNull
    public final ImageView mainBg;
    @NonNull
    public final CardView newsView;
    @NonNull
    public final RecyclerView recycleGridview;
    @NonNull
    public final ScrollView scrollViewShowMessages01;
    @NonNull
    public final SwipeRefreshLayout sr;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvKuaibao;


    /**
     * Private, so every instance comes from bind, which passes only views it has already checked
     * for null.
     */
    private FragmentHomeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Guideline gl,
            @NonNull ConstraintLayout mainActivityPop,
            @NonNull Banner mainBanner,
            @NonNull CardView mainBannerView,
            @NonNull ImageView mainBg,
            @NonNull CardView newsView,
            @NonNull RecyclerView recycleGridview,
            @NonNull ScrollView scrollViewShowMessages01,
            @NonNull SwipeRefreshLayout sr,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvKuaibao
    ) {

        this.rootView = rootView;
        this.gl = gl;
        this.mainActivityPop = mainActivityPop;
        this.mainBanner = mainBanner;
        this.mainBannerView = mainBannerView;
        this.mainBg = mainBg;
        this.newsView = newsView;
        this.recycleGridview = recycleGridview;
        this.scrollViewShowMessages01 = scrollViewShowMessages01;
        this.sr = sr;
        this.toolbar = toolbar;
        this.tvKuaibao = tvKuaibao;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's XML layout attributes are not turned into params until a caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the inflated root rather than parent, which
        // is what bind needs; parent is still used to build matching layout params. Attaching, if
        // asked, is done by hand just below.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        missingId:
        {
            id = R.id.gl;
            Guideline gl = ViewBindings.findChildViewById(rootView, R.id.gl);
            if (gl == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, before any
            // of the lookups below run.
            ConstraintLayout mainActivityPop = (ConstraintLayout) rootView;

            id = R.id.main_banner;
            Banner mainBanner = ViewBindings.findChildViewById(rootView, R.id.main_banner);
            if (mainBanner == null) {
                break missingId;
            }

            id = R.id.main_banner_view;
            CardView mainBannerView = ViewBindings.findChildViewById(rootView, R.id.main_banner_view);
            if (mainBannerView == null) {
                break missingId;
            }

            id = R.id.main_bg;
            ImageView mainBg = ViewBindings.findChildViewById(rootView, R.id.main_bg);
            if (mainBg == null) {
                break missingId;
            }

            id = R.id.news_view;
            CardView newsView = ViewBindings.findChildViewById(rootView, R.id.news_view);
            if (newsView == null) {
                break missingId;
            }

            id = R.id.recycle_gridview;
            RecyclerView recycleGridview = ViewBindings.findChildViewById(rootView, R.id.recycle_gridview);
            if (recycleGridview == null) {
                break missingId;
            }

            id = R.id.scrollView_showMessages01;
            ScrollView scrollViewShowMessages01 = ViewBindings.findChildViewById(rootView, R.id.scrollView_showMessages01);
            if (scrollViewShowMessages01 == null) {
                break missingId;
            }

            id = R.id.sr;
            SwipeRefreshLayout sr = ViewBindings.findChildViewById(rootView, R.id.sr);
            if (sr == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_kuaibao;
            TextView tvKuaibao = ViewBindings.findChildViewById(rootView, R.id.tv_kuaibao);
            if (tvKuaibao == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned a view; the root is cast again for the
            // rootView slot.
            return new FragmentHomeBinding((ConstraintLayout) rootView, gl, mainActivityPop, mainBanner, mainBannerView, mainBg, newsView, recycleGridview, scrollViewShowMessages01, sr, toolbar, tvKuaibao);
        }
        // id still holds the ID of the first lookup that returned null; for example, if
        // main_banner and tv_kuaibao are both absent, the message names main_banner because the
        // block exits at the first miss.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
