/*
 * Inflates the activity_config_mask layout and keeps typed references to six of its child views
 * and its LinearLayout root. It binds the same field names and id constants as the mask-and-data
 * binding but reads them from a different layout resource. Both inflate overloads inflate the
 * layout and pass the root to bind. bind checks each required child before calling the private
 * constructor, so a constructed instance never has a null view. The first id that cannot be found
 * is reported in a NullPointerException.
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

public final class ActivityConfigMaskBinding implements ViewBinding {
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
   * Only bind calls this, after each view has passed its null check.
   */
  private ActivityConfigMaskBinding(@NonNull LinearLayout rootView,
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
  public static ActivityConfigMaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. That keeps the returned view equal to the
    // layout root even when a parent is given, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_config_mask, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigMaskBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A missing view breaks to the code after this block. Only a run in which all six lookups
    // succeed reaches the return, and because lookups go in order, the earliest missing id is the
    // one named.
    missingId: {
      id = R.id.mask_and_data_recyclerView;
      // Assigning to the typed local casts the found view, so a view of the wrong type under this
      // id throws a ClassCastException.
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

      // The cast requires the root to be a LinearLayout and throws a ClassCastException otherwise.
      return new ActivityConfigMaskBinding((LinearLayout) rootView, maskAndDataRecyclerView,
          textView15, toolbar, tvMaskA, tvMaskB, tvSelected);
    }
    // The resource name has the form package:id/entry. For example, a missing tv_mask_b appears as
    // a name ending in ":id/tv_mask_b".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
