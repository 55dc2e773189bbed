/*
 * Gives typed access to the seven named views inside R.layout.pull_to_refresh_header, whose root
 * is a RelativeLayout: an arrow ImageView, hint and time TextViews, a ProgressBar and two
 * LinearLayouts. Callers either inflate the layout through one of the inflate overloads or bind a
 * tree they already have; both paths end in bind, which resolves every view before any field is
 * set, so a returned binding always has all seven.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

@SuppressWarnings("unused")
public final class PullToRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headerArrow;

  @NonNull
  public final TextView headerHint;

  @NonNull
  public final TextView headerHintMore;

  @NonNull
  public final ProgressBar headerProgress;

  @NonNull
  public final LinearLayout headerTextLayout;

  @NonNull
  public final TextView headerTime;

  @NonNull
  public final LinearLayout headerTimeLayout;

  /**
   * Stores the references bind resolved; the fields point at the live views in the tree, not at
   * copies.
   */
  private PullToRefreshHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headerArrow, @NonNull TextView headerHint,
      @NonNull TextView headerHintMore, @NonNull ProgressBar headerProgress,
      @NonNull LinearLayout headerTextLayout, @NonNull TextView headerTime,
      @NonNull LinearLayout headerTimeLayout) {
    this.rootView = rootView;
    this.headerArrow = headerArrow;
    this.headerHint = headerHint;
    this.headerHintMore = headerHintMore;
    this.headerProgress = headerProgress;
    this.headerTextLayout = headerTextLayout;
    this.headerTime = headerTime;
    this.headerTimeLayout = headerTimeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind can run on the root after the optional
    // addView; a null parent is fine only when attachToParent is false.
    View root = inflater.inflate(R.layout.pull_to_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullToRefreshHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups in a fixed order, each setting id first. The first null exits the labeled
    // block and the code after it reports that id, so a layout missing both header_hint and
    // header_time names header_hint, the earlier of the two.
    missingId: {
      id = R.id.header_arrow;
      ImageView headerArrow = ViewBindings.findChildViewById(rootView, id);
      if (headerArrow == null) {
        break missingId;
      }

      id = R.id.header_hint;
      TextView headerHint = ViewBindings.findChildViewById(rootView, id);
      if (headerHint == null) {
        break missingId;
      }

      id = R.id.header_hint_more;
      TextView headerHintMore = ViewBindings.findChildViewById(rootView, id);
      if (headerHintMore == null) {
        break missingId;
      }

      id = R.id.header_progress;
      ProgressBar headerProgress = ViewBindings.findChildViewById(rootView, id);
      if (headerProgress == null) {
        break missingId;
      }

      id = R.id.header_text_layout;
      LinearLayout headerTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerTextLayout == null) {
        break missingId;
      }

      id = R.id.header_time;
      TextView headerTime = ViewBindings.findChildViewById(rootView, id);
      if (headerTime == null) {
        break missingId;
      }

      id = R.id.header_time_layout;
      LinearLayout headerTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerTimeLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new PullToRefreshHeaderBinding((RelativeLayout) rootView, headerArrow, headerHint,
          headerHintMore, headerProgress, headerTextLayout, headerTime, headerTimeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
