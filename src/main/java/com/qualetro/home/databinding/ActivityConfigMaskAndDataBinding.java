/*
 * Inflates the activity_config_mask_and_data layout and holds typed references to six of its child
 * views plus the LinearLayout root. Both inflate overloads inflate the layout and hand the root to
 * bind. bind finds each required child by id and only then calls the private constructor, so every
 * instance it returns has all six views set. If a view is missing, bind throws a
 * NullPointerException that names the first id it could not find, and no instance is built.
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

public final class ActivityConfigMaskAndDataBinding implements ViewBinding {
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
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found in the layout.
   */
  private ActivityConfigMaskAndDataBinding(@NonNull LinearLayout rootView,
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
  public static ActivityConfigMaskAndDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigMaskAndDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching happens by hand below, so bind always
    // receives the inflated root rather than the parent. A non-null parent still lets the inflater
    // build matching layout parameters.
    View root = inflater.inflate(R.layout.activity_config_mask_and_data, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigMaskAndDataBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the error path after it. The return inside
    // is reached only when all six lookups succeed. Lookups run in the order written, so the first
    // missing id is the one reported.
    missingId: {
      id = R.id.mask_and_data_recyclerView;
      // The result is assigned straight to the typed local, so a view under this id of another
      // type fails the assignment with a ClassCastException.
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

      // Throws a ClassCastException if the root view passed to bind is not a LinearLayout.
      return new ActivityConfigMaskAndDataBinding((LinearLayout) rootView, maskAndDataRecyclerView,
          textView15, toolbar, tvMaskA, tvMaskB, tvSelected);
    }
    // Builds the full resource name in package:type/entry form. For example, a missing toolbar is
    // reported with a name ending in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
