/*
 * Exposes the views of R.layout.pull_to_refresh_footer, a RelativeLayout root holding two hint
 * TextViews, a LinearLayout and a ProgressBar, as final fields. The inflate overloads create the
 * tree and pass it to bind, which checks that all four children are present before constructing
 * the binding; the instance only stores references and keeps no other state.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class PullToRefreshFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView footerHint;

  @NonNull
  public final TextView footerHintMore;

  @NonNull
  public final LinearLayout footerLoadingLayout;

  @NonNull
  public final ProgressBar footerProgress;

  private PullToRefreshFooterBinding(@NonNull RelativeLayout rootView, @NonNull TextView footerHint,
      @NonNull TextView footerHintMore, @NonNull LinearLayout footerLoadingLayout,
      @NonNull ProgressBar footerProgress) {
    this.rootView = rootView;
    this.footerHint = footerHint;
    this.footerHintMore = footerHintMore;
    this.footerLoadingLayout = footerLoadingLayout;
    this.footerProgress = footerProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullToRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullToRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached even when a parent is given; the parent is only used for
    // layout params, and addView below attaches it when asked, before bind runs. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pull_to_refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullToRefreshFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The break leaves id at the failing lookup; for instance a tree lacking footer_progress
    // passes the first three checks and then reports footer_progress.
    missingId: {
      id = R.id.footer_hint;
      TextView footerHint = ViewBindings.findChildViewById(rootView, id);
      if (footerHint == null) {
        break missingId;
      }

      id = R.id.footer_hint_more;
      TextView footerHintMore = ViewBindings.findChildViewById(rootView, id);
      if (footerHintMore == null) {
        break missingId;
      }

      id = R.id.footer_loading_layout;
      LinearLayout footerLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLoadingLayout == null) {
        break missingId;
      }

      id = R.id.footer_progress;
      ProgressBar footerProgress = ViewBindings.findChildViewById(rootView, id);
      if (footerProgress == null) {
        break missingId;
      }

      // The RelativeLayout cast requires the passed root to be that type; bind does not check it
      // beforehand.
      return new PullToRefreshFooterBinding((RelativeLayout) rootView, footerHint, footerHintMore,
          footerLoadingLayout, footerProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
