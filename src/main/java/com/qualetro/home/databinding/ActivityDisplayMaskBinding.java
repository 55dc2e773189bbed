/*
 * Wraps the activity_display_mask layout in a typed holder of its LinearLayout root, a
 * RecyclerView, an appcompat Toolbar and a TextView. inflate builds the view tree and passes its
 * root to bind, which resolves mask_and_data_recyclerView, toolbar and tv_mask_b in that order and
 * constructs the holder only when all three are found.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

/**
 * Holds the views of R.layout.activity_display_mask. bind either finds every one or throws, so each
 * public field is non-null for the life of the instance. The root must be a LinearLayout.
 */
public final class ActivityDisplayMaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView maskAndDataRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMaskB;

  private ActivityDisplayMaskBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView maskAndDataRecyclerView, @NonNull Toolbar toolbar,
      @NonNull TextView tvMaskB) {
    this.rootView = rootView;
    this.maskAndDataRecyclerView = maskAndDataRecyclerView;
    this.toolbar = toolbar;
    this.tvMaskB = tvMaskB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayMaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_width and layout_height attributes produce no
    // LayoutParams, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that bind gets the layout root; an attaching inflate would
    // return parent.
    View root = inflater.inflate(R.layout.activity_display_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayMaskBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.mask_and_data_recyclerView;
      RecyclerView maskAndDataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (maskAndDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic lookup casts at this assignment, so a view under R.id.toolbar that is not an
      // appcompat Toolbar or a subclass throws ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_mask_b;
      TextView tvMaskB = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskB == null) {
        break missingId;
      }

      return new ActivityDisplayMaskBinding((LinearLayout) rootView, maskAndDataRecyclerView,
          toolbar, tvMaskB);
    }
    // id holds the id that failed; for a layout with the list and toolbar but no tv_mask_b, the
    // message names tv_mask_b.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
