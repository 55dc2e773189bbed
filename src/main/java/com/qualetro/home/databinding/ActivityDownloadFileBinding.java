/*
 * Wraps the activity_download_file layout in a holder of its LinearLayout root, a ProgressBar, an
 * appcompat Toolbar and three TextViews. inflate builds the tree and hands the root to bind, which
 * runs five id lookups in the order progress_bar, toolbar, tv_item, tv_percent, tv_remark, and
 * constructs the holder only after every one succeeds.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

/**
 * Holds the views of R.layout.activity_download_file. bind either finds every one or throws, so
 * each public field is non-null for the life of the instance. The root must be a LinearLayout.
 */
public final class ActivityDownloadFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvRemark;

  /**
   * The three TextView parameters share a type, so swapping tvItem, tvPercent or tvRemark in a
   * call still compiles and binds the wrong views.
   */
  private ActivityDownloadFileBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull TextView tvItem,
      @NonNull TextView tvPercent, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvItem = tvItem;
    this.tvPercent = tvPercent;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees the layout root; the add for attachToParent happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_download_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadFileBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups stop at the first failure: if tv_item is missing, progress_bar and toolbar are
    // found, tv_percent and tv_remark are never searched, and the message names tv_item.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // The root is cast last, so a wrongly typed root is reported only when every child exists.
      return new ActivityDownloadFileBinding((LinearLayout) rootView, progressBar, toolbar, tvItem,
          tvPercent, tvRemark);
    }
    // The resource name, not the raw int, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
