/*
 * Binds the transmit screen: a LinearLayout root, a RecyclerView list, a toolbar and a display
 * TextView. inflate defers to bind. bind resolves configList, toolbar and tv_display by id, in
 * that order, and throws a NullPointerException naming the first one absent. transmitLayout is not
 * looked up; it is the root itself.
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

public final class ActivityTransmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView configList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Refers to the same LinearLayout as rootView, so any change made through either field affects
   * one view.
   */
  @NonNull
  public final LinearLayout transmitLayout;

  @NonNull
  public final TextView tvDisplay;

  private ActivityTransmitBinding(@NonNull LinearLayout rootView,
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
  public static ActivityTransmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for adding getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attach is false. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_transmit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransmitBinding bind(@NonNull View rootView) {
    int id;
    // Any missing id breaks out of this block; id then holds that identifier, and the code after
    // the block turns it into the exception message.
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

      // Cast rather than looked up. A root that is not a LinearLayout throws ClassCastException
      // here, after configList and toolbar have been found.
      LinearLayout transmitLayout = (LinearLayout) rootView;

      id = R.id.tv_display;
      TextView tvDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplay == null) {
        break missingId;
      }

      return new ActivityTransmitBinding((LinearLayout) rootView, configList, toolbar,
          transmitLayout, tvDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
