/*
 * Binds the imageselector_main_fragment layout: a RelativeLayout root with a Button, a nested
 * RelativeLayout, a GridView and a TextView. Either inflate overload builds the tree and hands it
 * to bind. bind resolves the four children one at a time and constructs the holder only when all
 * are present. A view inflated by other means can be passed to bind directly, as long as its root
 * is a RelativeLayout.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ImageselectorMainFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button categoryButton;

  /**
   * A nested RelativeLayout found by ID, distinct from the root even though it has the same type.
   */
  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final GridView gridImage;

  @NonNull
  public final TextView timeText;

  private ImageselectorMainFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button categoryButton, @NonNull RelativeLayout footerLayout,
      @NonNull GridView gridImage, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.categoryButton = categoryButton;
    this.footerLayout = footerLayout;
    this.gridImage = gridImage;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageselectorMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageselectorMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; when one is given, only its layout params are applied until the
    // addView below.
    View root = inflater.inflate(R.layout.imageselector_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageselectorMainFragmentBinding bind(@NonNull View rootView) {
    // Finds each required child in turn; the first missing one is reported by its ID.
    int id;
    // Worked case: if category_button and footer_layout are found but grid_image is not, the break
    // leaves id at R.id.grid_image and the message names that resource.
    missingId: {
      id = R.id.category_button;
      Button categoryButton = ViewBindings.findChildViewById(rootView, id);
      if (categoryButton == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.grid_image;
      GridView gridImage = ViewBindings.findChildViewById(rootView, id);
      if (gridImage == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ImageselectorMainFragmentBinding((RelativeLayout) rootView, categoryButton,
          footerLayout, gridImage, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
