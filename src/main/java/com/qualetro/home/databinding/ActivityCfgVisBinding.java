/*
 * Binds the activity_cfg_vis layout to an object holding its root LinearLayout plus a
 * RecyclerView, a Toolbar and a TextView. Both inflate overloads end in bind, which finds each
 * required child by id in a fixed order and constructs the instance only when all three exist. A
 * missing child stops the process with a NullPointerException whose message carries that child's
 * resource name.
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

public final class ActivityCfgVisBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts its argument to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView configList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDisplay;

  private ActivityCfgVisBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView configList,
      @NonNull Toolbar toolbar, @NonNull TextView tvDisplay) {
    this.rootView = rootView;
    this.configList = configList;
    this.toolbar = toolbar;
    this.tvDisplay = tvDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCfgVisBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree comes back detached and without parent-derived layout
    // parameters for its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCfgVisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching happens by hand
    // below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_cfg_vis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCfgVisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run configList, toolbar, tv_display in turn; a message naming tv_display therefore
    // means the first two were both found.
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

      id = R.id.tv_display;
      TextView tvDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplay == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityCfgVisBinding((LinearLayout) rootView, configList, toolbar, tvDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
