/*
 * Gives typed access to the three required views of the group_popwindow layout: a Button, an
 * EditText and a TextView under a RelativeLayout root. Either inflate overload inflates the layout
 * unattached, adds it to the parent on request, and calls bind. bind looks up btnWrite, et_input
 * and tv_title in that order and constructs the binding only when all three exist.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class GroupPopwindowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnWrite;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the single place that creates instances, after checking each view for null.
     */
    private GroupPopwindowBinding(@NonNull RelativeLayout rootView, @NonNull Button btnWrite,
                                  @NonNull EditText etInput, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnWrite = btnWrite;
        this.etInput = etInput;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupPopwindowBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is the layout root that bind expects;
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.group_popwindow, parent, false);
        // Requires a non-null parent when true; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupPopwindowBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        missingId:
        {
            id = R.id.btnWrite;
            Button btnWrite = ViewBindings.findChildViewById(rootView, R.id.btnWrite);
            if (btnWrite == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, R.id.et_input);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            return new GroupPopwindowBinding((RelativeLayout) rootView, btnWrite, etInput, tvTitle);
        }
        // id holds the ID of whichever of the three lookups failed first; for example, with
        // et_input and tv_title both absent, et_input is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
