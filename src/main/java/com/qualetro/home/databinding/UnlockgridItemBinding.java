/*
 * Gives field access to the views of R.layout.unlockgrid_item: a RelativeLayout root containing
 * the TextViews state and unlock_key and the ImageView unlock_image. inflate creates the tree and
 * bind resolves the three children, returning a binding only when all are present.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

@SuppressWarnings("unused")
public final class UnlockgridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView state;

  @NonNull
  public final ImageView unlockImage;

  @NonNull
  public final TextView unlockKey;

  /**
   * Private; instances come only from bind, after each argument has been checked for null.
   */
  private UnlockgridItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView state,
      @NonNull ImageView unlockImage, @NonNull TextView unlockKey) {
    this.rootView = rootView;
    this.state = state;
    this.unlockImage = unlockImage;
    this.unlockKey = unlockKey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockgridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockgridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation limits the parent's role to layout params; addView below is the only
    // place the root joins the parent, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.unlockgrid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockgridItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order state, unlock_image, unlock_key; id always holds the id being
    // checked, so the error names the first absent one, for example unlock_image when only state
    // is found.
    missingId: {
      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.unlock_image;
      ImageView unlockImage = ViewBindings.findChildViewById(rootView, id);
      if (unlockImage == null) {
        break missingId;
      }

      id = R.id.unlock_key;
      TextView unlockKey = ViewBindings.findChildViewById(rootView, id);
      if (unlockKey == null) {
        break missingId;
      }

      return new UnlockgridItemBinding((RelativeLayout) rootView, state, unlockImage, unlockKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
