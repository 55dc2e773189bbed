/*
 * Binds the activity_gradview_item layout, a FrameLayout root holding two ImageViews,
 * activityItemIvDelete and activityItemIvImage. inflate expands the layout, attaches it on
 * request, and passes it to bind. bind resolves both images and returns them in one immutable
 * holder, or throws NullPointerException naming the first one absent.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ActivityGradviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView activityItemIvDelete;

  @NonNull
  public final ImageView activityItemIvImage;

  /**
   * Private constructor, reached only from bind after both lookups succeed. The two parameters
   * share the ImageView type, so swapping them would compile but exchange the views.
   */
  private ActivityGradviewItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView activityItemIvDelete, @NonNull ImageView activityItemIvImage) {
    this.rootView = rootView;
    this.activityItemIvDelete = activityItemIvDelete;
    this.activityItemIvImage = activityItemIvImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attachToParent true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_gradview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradviewItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The delete image is looked up first, so when both are absent the error names
      // activity_item_ivDelete.
      id = R.id.activity_item_ivDelete;
      ImageView activityItemIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (activityItemIvDelete == null) {
        break missingId;
      }

      id = R.id.activity_item_ivImage;
      ImageView activityItemIvImage = ViewBindings.findChildViewById(rootView, id);
      if (activityItemIvImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ActivityGradviewItemBinding((FrameLayout) rootView, activityItemIvDelete,
          activityItemIvImage);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
