/*
 * Wraps the griditem_addpic layout, whose LinearLayout root holds a single required ImageView,
 * into a binding with typed access to both. inflate creates the tree unattached and passes its
 * root to bind. bind finds imageView1 among the root's descendants and builds the instance only if
 * it exists.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class GriditemAddpicBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView1;

    private GriditemAddpicBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView imageView1
    ) {

        this.rootView = rootView;
        this.imageView1 = imageView1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GriditemAddpicBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root's XML layout attributes are not turned into
        // params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GriditemAddpicBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.griditem_addpic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GriditemAddpicBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        missingId:
        {
            id = R.id.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, R.id.imageView1);
            if (imageView1 == null) {
                break missingId;
            }

            // The root is cast to LinearLayout after the lookup, so passing a view of another type
            // fails with ClassCastException here.
            return new GriditemAddpicBinding((LinearLayout) rootView, imageView1);
        }
        // imageView1 is the only lookup, so this message always names that ID.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
