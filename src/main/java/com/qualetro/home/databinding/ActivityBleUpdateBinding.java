/*
 * Gives typed access to the views of the activity_ble_update layout: a ConstraintLayout root, a
 * ProgressBar, a Toolbar and two TextViews. The inflate methods create the layout and pass it to
 * bind, which finds the four children by id and builds the holder from them. If any child is
 * missing, bind throws, so a holder that exists always has every field set.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ActivityBleUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ProgressBar, so the child with id progress_update must be a ProgressBar or a subclass
   * of it, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final ProgressBar progressUpdate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPercentUpdate;

  @NonNull
  public final TextView tvUpdateFile;

  /**
   * The constructor is private and called only from bind, after all four children have been found.
   */
  private ActivityBleUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressUpdate, @NonNull Toolbar toolbar,
      @NonNull TextView tvPercentUpdate, @NonNull TextView tvUpdateFile) {
    this.rootView = rootView;
    this.progressUpdate = progressUpdate;
    this.toolbar = toolbar;
    this.tvPercentUpdate = tvPercentUpdate;
    this.tvUpdateFile = tvUpdateFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and does not attach. The caller must add getRoot() to the view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached below only if requested, with parent still used
    // for the root's layout parameters. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_ble_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleUpdateBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the exception below reports the first failing id. For
    // example, if progress_update and toolbar are found but tv_percent_update is not, id is
    // R.id.tv_percent_update at the break and tv_update_file is never looked up.
    int id;
    missingId: {
      id = R.id.progress_update;
      ProgressBar progressUpdate = ViewBindings.findChildViewById(rootView, id);
      if (progressUpdate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_percent_update;
      TextView tvPercentUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_file;
      TextView tvUpdateFile = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateFile == null) {
        break missingId;
      }

      // The root view passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityBleUpdateBinding((ConstraintLayout) rootView, progressUpdate, toolbar,
          tvPercentUpdate, tvUpdateFile);
    }
    // getResourceName gives the id's full name, of the form package:id/entry, so the message names
    // the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
