/*
 * Binds the guestpass_item layout, a LinearLayout root with nine required children: eight
 * TextViews and one ImageView. Callers obtain an instance through inflate, which inflates
 * unattached, optionally adds the root to a parent and then calls bind, or through bind directly
 * on an existing tree. bind resolves the children in field order and only when every one is
 * present hands them to the private constructor; otherwise it throws NullPointerException naming
 * the first missing ID.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class GuestpassItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView endTime;
    /**
     * key0, key1 and key2 map to the IDs key_0, key_1 and key_2; the underscore is dropped in the
     * field names, so searching the layout needs the underscored form.
     */
    @NonNull
    public final TextView key0;
    @NonNull
    public final TextView key1;
    @NonNull
    public final TextView key2;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView startTime;
    /**
     * state is the ImageView with ID state and stateTv the TextView with ID state_tv; they are
     * separate views and both must exist.
     */
    @NonNull
    public final ImageView state;
    @NonNull
    public final TextView stateTv;
    @NonNull
    public final TextView type;

    /**
     * Eight parameters share the TextView type, so the argument order in bind must match this list
     * exactly or fields bind to the wrong views without a compile error.
     */
    private GuestpassItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView endTime,
            @NonNull TextView key0,
            @NonNull TextView key1,
            @NonNull TextView key2,
            @NonNull TextView name,
            @NonNull TextView startTime,
            @NonNull ImageView state,
            @NonNull TextView stateTv,
            @NonNull TextView type
    ) {

        this.rootView = rootView;
        this.endTime = endTime;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.name = name;
        this.startTime = startTime;
        this.state = state;
        this.stateTv = stateTv;
        this.type = type;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuestpassItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuestpassItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the item root, which bind needs; parent, when
        // given, only shapes its layout params.
        View root = inflater.inflate(R.layout.guestpass_item, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuestpassItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        missingId:
        {
            id = R.id.end_time;
            TextView endTime = ViewBindings.findChildViewById(rootView, R.id.end_time);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.key_0;
            // findChildViewById returns the view cast to TextView; a key_0 view of another class
            // raises ClassCastException here instead of reaching the null check.
            TextView key0 = ViewBindings.findChildViewById(rootView, R.id.key_0);
            if (key0 == null) {
                break missingId;
            }

            id = R.id.key_1;
            TextView key1 = ViewBindings.findChildViewById(rootView, R.id.key_1);
            if (key1 == null) {
                break missingId;
            }

            id = R.id.key_2;
            TextView key2 = ViewBindings.findChildViewById(rootView, R.id.key_2);
            if (key2 == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
            if (name == null) {
                break missingId;
            }

            id = R.id.start_time;
            TextView startTime = ViewBindings.findChildViewById(rootView, R.id.start_time);
            if (startTime == null) {
                break missingId;
            }

            id = R.id.state;
            ImageView state = ViewBindings.findChildViewById(rootView, R.id.state);
            if (state == null) {
                break missingId;
            }

            id = R.id.state_tv;
            TextView stateTv = ViewBindings.findChildViewById(rootView, R.id.state_tv);
            if (stateTv == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, R.id.type);
            if (type == null) {
                break missingId;
            }

            // The root cast comes after all nine lookups, so a root that is not a LinearLayout is
            // only detected once every child was found.
            return new GuestpassItemBinding((LinearLayout) rootView, endTime, key0, key1, key2, name,
                    startTime, state, stateTv, type);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
