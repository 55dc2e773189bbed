/*
 * Binds the imageselector_item_image layout, whose FrameLayout root holds two ImageViews and a
 * plain View. inflate creates the tree and delegates to bind. bind resolves the three children in
 * sequence and throws on the first one that is absent. On success, all fields are filled from that
 * one lookup pass.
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

public final class ImageselectorItemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView photoCheck;

  @NonNull
  public final ImageView photoImage;

  /**
   * Typed as plain View, so bind accepts a view of any class under photo_mask.
   */
  @NonNull
  public final View photoMask;

  private ImageselectorItemImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView photoCheck, @NonNull ImageView photoImage, @NonNull View photoMask) {
    this.rootView = rootView;
    this.photoCheck = photoCheck;
    this.photoImage = photoImage;
    this.photoMask = photoMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageselectorItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageselectorItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent is used only for layout params, and the root joins the
    // parent only through addView below.
    View root = inflater.inflate(R.layout.imageselector_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageselectorItemImageBinding bind(@NonNull View rootView) {
    // Finds each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break anywhere in this block jumps past the return to the exception code, with id still
    // holding the ID whose lookup returned null.
    missingId: {
      id = R.id.photo_check;
      ImageView photoCheck = ViewBindings.findChildViewById(rootView, id);
      if (photoCheck == null) {
        break missingId;
      }

      id = R.id.photo_image;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.photo_mask;
      View photoMask = ViewBindings.findChildViewById(rootView, id);
      if (photoMask == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root throws ClassCastException
      // even when all three children were found.
      return new ImageselectorItemImageBinding((FrameLayout) rootView, photoCheck, photoImage,
          photoMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
