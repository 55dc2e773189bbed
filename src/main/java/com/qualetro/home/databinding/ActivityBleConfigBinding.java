/*
 * Binds the activity_ble_config layout, a LinearLayout root holding three TextViews and a Toolbar,
 * to public fields. Both inflate overloads go through bind, which finds the four views in a fixed
 * order and constructs the binding only when none is null; the first missing one ends bind with a
 * NullPointerException naming its resource entry.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ActivityBleConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llConfig, llGet and llUpdate are all found and held as TextView.
   */
  @NonNull
  public final TextView llConfig;

  @NonNull
  public final TextView llGet;

  @NonNull
  public final TextView llUpdate;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBleConfigBinding(@NonNull LinearLayout rootView, @NonNull TextView llConfig,
      @NonNull TextView llGet, @NonNull TextView llUpdate, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.llConfig = llConfig;
    this.llGet = llGet;
    this.llUpdate = llUpdate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only here, by adding the root to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_ble_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleConfigBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Check order decides the reported id: if ll_config and ll_update are both missing, ll_config
    // is named.
    missingId: {
      id = R.id.ll_config;
      TextView llConfig = ViewBindings.findChildViewById(rootView, id);
      if (llConfig == null) {
        break missingId;
      }

      id = R.id.ll_get;
      TextView llGet = ViewBindings.findChildViewById(rootView, id);
      if (llGet == null) {
        break missingId;
      }

      id = R.id.ll_update;
      TextView llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout for this cast to succeed.
      return new ActivityBleConfigBinding((LinearLayout) rootView, llConfig, llGet, llUpdate,
          toolbar);
    }
    // id is the value stored just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
