/*
 * Binds the imageselector_title_bar layout: a RelativeLayout root holding a LinearLayout, two
 * TextViews and an AppCompat Toolbar. inflate builds the tree and passes it to bind, which
 * resolves four children by ID in order and throws on the first one that is absent. One field,
 * imageselectorTitleBarLayout, is not looked up at all: it is the root itself, so that field and
 * getRoot return the same object.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ImageselectorTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout back;

  /**
   * Same object as rootView; bind sets it from the cast root rather than finding it among the
   * children.
   */
  @NonNull
  public final RelativeLayout imageselectorTitleBarLayout;

  @NonNull
  public final TextView titleRight;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  private ImageselectorTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout back,
      @NonNull RelativeLayout imageselectorTitleBarLayout, @NonNull TextView titleRight,
      @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.imageselectorTitleBarLayout = imageselectorTitleBarLayout;
    this.titleRight = titleRight;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageselectorTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageselectorTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view is added to parent at most once, by the addView below.
    View root = inflater.inflate(R.layout.imageselector_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageselectorTitleBarBinding bind(@NonNull View rootView) {
    // Finds each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The root is reused here with no lookup, so no null check or break is needed; if the root
      // is not a RelativeLayout, this cast throws before title_right is checked.
      RelativeLayout imageselectorTitleBarLayout = (RelativeLayout) rootView;

      id = R.id.title_right;
      TextView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The variable is the androidx.appcompat Toolbar, so a view of another class under this ID
      // would throw ClassCastException at this assignment rather than break to the message below.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ImageselectorTitleBarBinding((RelativeLayout) rootView, back,
          imageselectorTitleBarLayout, titleRight, titleText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
