/*
 * Holds the views of the data-read transmit layout: a LinearLayout root, a RecyclerView, a toolbar
 * and a display TextView. Its fields match ActivityTransmitBinding one for one, but it inflates
 * activity_transmit_data_read, and the two types cannot substitute for each other. bind resolves
 * three ids in order, reuses the root as transmitLayout and throws on the first id it cannot find.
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

public final class ActivityTransmitDataReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView configList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Not a separate child: bind assigns the root view here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final LinearLayout transmitLayout;

  @NonNull
  public final TextView tvDisplay;

  private ActivityTransmitDataReadBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView configList, @NonNull Toolbar toolbar,
      @NonNull LinearLayout transmitLayout, @NonNull TextView tvDisplay) {
    this.rootView = rootView;
    this.configList = configList;
    this.toolbar = toolbar;
    this.transmitLayout = transmitLayout;
    this.tvDisplay = tvDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransmitDataReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the result is not attached anywhere until the caller adds
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransmitDataReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as this layout's root. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_transmit_data_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransmitDataReadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent id. For example, a layout lacking toolbar makes the
    // exception report R.id.toolbar's name, and tv_display is never checked.
    missingId: {
      id = R.id.configList;
      RecyclerView configList = ViewBindings.findChildViewById(rootView, id);
      if (configList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout; this happens only after the
      // first two lookups pass.
      LinearLayout transmitLayout = (LinearLayout) rootView;

      id = R.id.tv_display;
      TextView tvDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplay == null) {
        break missingId;
      }

      return new ActivityTransmitDataReadBinding((LinearLayout) rootView, configList, toolbar,
          transmitLayout, tvDisplay);
    }
    // Converts the numeric id into its package:type/entry name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
