/*
 * Binds the house_lease_item layout: a LinearLayout root with four required TextViews and one
 * ImageView. inflate produces the tree unattached, adds it to a parent on request and calls bind.
 * bind finds content, date, message_item_textView03, title and tx_detail in that order and builds
 * the instance only when all five are present.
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

public final class HouseLeaseItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;
    @NonNull
    public final TextView date;
    /**
     * Typed as ImageView despite the textView in its ID name; a TextView under this ID would fail
     * with ClassCastException in bind.
     */
    @NonNull
    public final ImageView messageItemTextView03;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView txDetail;

    /**
     * Private; bind supplies arguments in the same order, and since four of them are TextViews a
     * reordering there still compiles but binds fields to the wrong views.
     */
    private HouseLeaseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
                                  @NonNull TextView date, @NonNull ImageView messageItemTextView03,
                                  @NonNull TextView title, @NonNull TextView txDetail) {
        this.rootView = rootView;
        this.content = content;
        this.date = date;
        this.messageItemTextView03 = messageItemTextView03;
        this.title = title;
        this.txDetail = txDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HouseLeaseItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the inflated root gets no layout params from a container until a caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HouseLeaseItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.house_lease_item, parent, false);
        // Needs a non-null parent when the flag is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HouseLeaseItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        missingId:
        {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
            if (content == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, R.id.date);
            if (date == null) {
                break missingId;
            }

            id = R.id.message_item_textView03;
            ImageView messageItemTextView03 = ViewBindings.findChildViewById(rootView, R.id.message_item_textView03);
            if (messageItemTextView03 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }

            id = R.id.tx_detail;
            TextView txDetail = ViewBindings.findChildViewById(rootView, R.id.tx_detail);
            if (txDetail == null) {
                break missingId;
            }

            // Reached only if none of the five lookups returned null; the root must also be a
            // LinearLayout or the cast throws.
            return new HouseLeaseItemBinding((LinearLayout) rootView, content, date,
                    messageItemTextView03, title, txDetail);
        }
        // id names the first failed lookup, for example date when both date and title are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
