/*
 * Inflates the activity_config_visitor_data layout and keeps typed references to five child views
 * and its LinearLayout root. It binds the same ids as the mask bindings except textView15, which
 * this layout is not required to have. Either inflate overload inflates the layout and passes the
 * root to bind. bind resolves each view by id before the private constructor runs, so instances
 * carry only non-null views. A missing view aborts with a NullPointerException naming its id.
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

public final class ActivityConfigVisitorDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView maskAndDataRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMaskA;

  @NonNull
  public final TextView tvMaskB;

  @NonNull
  public final TextView tvSelected;

  /**
   * Reachable only from bind, whose checks guarantee that none of these arguments is null.
   */
  private ActivityConfigVisitorDataBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView maskAndDataRecyclerView, @NonNull Toolbar toolbar,
      @NonNull TextView tvMaskA, @NonNull TextView tvMaskB, @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.maskAndDataRecyclerView = maskAndDataRecyclerView;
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
  public static ActivityConfigVisitorDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigVisitorDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout as the returned view. Attaching is done below only
    // on request, and a given parent still shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_config_visitor_data, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigVisitorDataBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any null lookup breaks to the error path after this block. The return is reached only after
    // all five views are found, and the first missing id in the listed order is the one reported.
    missingId: {
      id = R.id.mask_and_data_recyclerView;
      // The generic lookup result is cast on assignment, so a view of another type under this id
      // throws a ClassCastException.
      RecyclerView maskAndDataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (maskAndDataRecyclerView == null) {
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

      // Requires a LinearLayout root; any other root type throws a ClassCastException.
      return new ActivityConfigVisitorDataBinding((LinearLayout) rootView, maskAndDataRecyclerView,
          toolbar, tvMaskA, tvMaskB, tvSelected);
    }
    // The name comes back as package:id/entry. For example, a missing tvSelected is reported with
    // a name ending in ":id/tvSelected".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
