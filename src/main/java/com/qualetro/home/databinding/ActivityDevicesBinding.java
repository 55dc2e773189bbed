/*
 * Inflates the activity_devices layout and binds a list, a swipe-refresh container, two text views
 * and a Material toolbar under a ConstraintLayout root. Both inflate overloads inflate the layout
 * and pass the root to bind. bind checks each id in turn and calls the private constructor only
 * when all five views exist. A missing view makes it throw a NullPointerException with the name of
 * the first absent id.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final SwipeRefreshLayout sr;

  @NonNull
  public final TextView tip;

  /**
   * Bound from the id tip_2, not from an id spelled like the field.
   */
  @NonNull
  public final TextView tip2;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so every instance comes from bind with all five views already null-checked.
   */
  private ActivityDevicesBinding(@NonNull ConstraintLayout rootView, @NonNull ListView list,
      @NonNull SwipeRefreshLayout sr, @NonNull TextView tip, @NonNull TextView tip2,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.sr = sr;
    this.tip = tip;
    this.tip2 = tip2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated layout itself reaches bind. A given parent still
    // contributes layout parameters, and attaching is done below when asked.
    View root = inflater.inflate(R.layout.activity_devices, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicesBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null result breaks to the code after this block. The return runs only after list, sr,
    // tip, tip_2 and toolbar are all found in that order.
    missingId: {
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.sr;
      SwipeRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tip_2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Assignment casts the found view, so anything other than a MaterialToolbar under this id
      // throws a ClassCastException.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new ActivityDevicesBinding((ConstraintLayout) rootView, list, sr, tip, tip2, toolbar);
    }
    // Produces a package:id/entry name, so a missing tip2 view is reported with a name ending in
    // ":id/tip_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
