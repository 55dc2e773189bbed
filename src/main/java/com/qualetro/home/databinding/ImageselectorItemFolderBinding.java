/*
 * Binds the imageselector_item_folder layout: a LinearLayout root with two ImageViews and two
 * TextViews, exposed as final fields. The inflate overloads produce the view tree and defer to
 * bind. bind looks up the four children in a fixed order and either builds the holder or throws on
 * the first one that is absent. Fields are set once in the private constructor and never
 * reassigned.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ImageselectorItemFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView folderImage;

  @NonNull
  public final TextView folderNameText;

  @NonNull
  public final TextView imageNumText;

  @NonNull
  public final ImageView indicator;

  private ImageselectorItemFolderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView folderImage, @NonNull TextView folderNameText,
      @NonNull TextView imageNumText, @NonNull ImageView indicator) {
    this.rootView = rootView;
    this.folderImage = folderImage;
    this.folderNameText = folderNameText;
    this.imageNumText = imageNumText;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageselectorItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageselectorItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the layout is never attached twice; when attachToParent
    // is true, the single attachment happens through addView.
    View root = inflater.inflate(R.layout.imageselector_item_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageselectorItemFolderBinding bind(@NonNull View rootView) {
    // Finds each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, leaving id at the
    // ID that failed.
    missingId: {
      id = R.id.folder_image;
      ImageView folderImage = ViewBindings.findChildViewById(rootView, id);
      if (folderImage == null) {
        break missingId;
      }

      // Lookup order matters only for reporting: if both folder_image and folder_name_text were
      // missing, the message names folder_image because it is checked first.
      id = R.id.folder_name_text;
      TextView folderNameText = ViewBindings.findChildViewById(rootView, id);
      if (folderNameText == null) {
        break missingId;
      }

      id = R.id.image_num_text;
      TextView imageNumText = ViewBindings.findChildViewById(rootView, id);
      if (imageNumText == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new ImageselectorItemFolderBinding((LinearLayout) rootView, folderImage,
          folderNameText, imageNumText, indicator);
    }
    // The code after the block runs only after a break, so id here always holds an ID whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
