/*
 * Binds the activity_config_lift_info layout, a LinearLayout root with a RecyclerView, an
 * appcompat Toolbar and a TextView. The inflate methods create the tree detached, attach it on
 * request and pass it to bind, which requires configList, toolbar and tv_data in that order and
 * throws on the first one absent.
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

public final class ActivityConfigLiftInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView configList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvData;

  /**
   * Private; reached only from bind once all three children have been found.
   */
  private ActivityConfigLiftInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView configList, @NonNull Toolbar toolbar, @NonNull TextView tvData) {
    this.rootView = rootView;
    this.configList = configList;
    this.toolbar = toolbar;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigLiftInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigLiftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case; addView below attaches the root and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_config_lift_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigLiftInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // This id is camelCase, R.id.configList, unlike the underscored ids elsewhere, so the layout
      // must declare exactly that name.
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

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityConfigLiftInfoBinding((LinearLayout) rootView, configList, toolbar,
          tvData);
    }
    // Example: with tv_data missing, id is R.id.tv_data and the message ends with id/tv_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
