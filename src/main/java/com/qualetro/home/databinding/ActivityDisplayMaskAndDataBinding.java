/*
 * Inflates the activity_display_mask_and_data layout and keeps typed references to six of its
 * child views and a LinearLayout root. It uses the same field names and id constants as the config
 * mask bindings, read from this layout resource. Both inflate overloads inflate the layout and
 * pass the root to bind. bind confirms each child exists before the private constructor runs, so
 * an instance always holds every view. When one is missing, bind throws a NullPointerException
 * naming the first absent id.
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

public final class ActivityDisplayMaskAndDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView maskAndDataRecyclerView;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMaskA;

  @NonNull
  public final TextView tvMaskB;

  @NonNull
  public final TextView tvSelected;

  /**
   * Private, so bind is the only way in, and bind has already null-checked all six views.
   */
  private ActivityDisplayMaskAndDataBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView maskAndDataRecyclerView, @NonNull TextView textView15,
      @NonNull Toolbar toolbar, @NonNull TextView tvMaskA, @NonNull TextView tvMaskB,
      @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.maskAndDataRecyclerView = maskAndDataRecyclerView;
    this.textView15 = textView15;
    this.toolbar = toolbar;
    this.tvMaskA = tvMaskA;
    this.tvMaskB = tvMaskB;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayMaskAndDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without container layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayMaskAndDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is the layout root even when a
    // parent is given. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_display_mask_and_data, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayMaskAndDataBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every null lookup breaks out to the error path after this block. The return is reached only
    // when all six views are present, and lookups go in order, so the earliest missing id is
    // reported.
    missingId: {
      id = R.id.mask_and_data_recyclerView;
      // The found view is cast when assigned, so a view of another type under this id throws a
      // ClassCastException.
      RecyclerView maskAndDataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (maskAndDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_mask_a;
      TextView tvMaskA = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskA == null) {
        break missingId;
      }

      id = R.id.tv_mask_b;
      TextView tvMaskB = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskB == null) {
        break missingId;
      }

      id = R.id.tvSelected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityDisplayMaskAndDataBinding((LinearLayout) rootView, maskAndDataRecyclerView,
          textView15, toolbar, tvMaskA, tvMaskB, tvSelected);
    }
    // Resolves the id to its package:id/entry name. For example, a missing textView15 is reported
    // with a name ending in ":id/textView15".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
