/*
 * Binds the item_device layout: a ConstraintLayout root with three TextViews, one ImageView and
 * two AppCompatImageButtons. Either inflate overload creates the tree and hands it to bind. bind
 * resolves six children in a fixed order and returns the holder only if every one is found. The
 * holder keeps the views as final fields set once in the private constructor; bind can also wrap a
 * tree inflated elsewhere if its root is a ConstraintLayout.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView doorName;

  @NonNull
  public final TextView doorType;

  @NonNull
  public final TextView lineState;

  /**
   * openDoor and video are typed AppCompatImageButton, so bind assigns whatever view carries these
   * IDs to that type; a view of a different class fails at the assignment.
   */
  @NonNull
  public final AppCompatImageButton openDoor;

  @NonNull
  public final ImageView typeImg;

  @NonNull
  public final AppCompatImageButton video;

  private ItemDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView doorName,
      @NonNull TextView doorType, @NonNull TextView lineState,
      @NonNull AppCompatImageButton openDoor, @NonNull ImageView typeImg,
      @NonNull AppCompatImageButton video) {
    this.rootView = rootView;
    this.doorName = doorName;
    this.doorType = doorType;
    this.lineState = lineState;
    this.openDoor = openDoor;
    this.typeImg = typeImg;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is attached at most once, by the addView below.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // Finds each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break exits this block past the return; id keeps the value set just before the null
    // lookup, which the code after the block turns into a resource name.
    missingId: {
      id = R.id.door_name;
      TextView doorName = ViewBindings.findChildViewById(rootView, id);
      if (doorName == null) {
        break missingId;
      }

      id = R.id.door_type;
      TextView doorType = ViewBindings.findChildViewById(rootView, id);
      if (doorType == null) {
        break missingId;
      }

      id = R.id.line_state;
      TextView lineState = ViewBindings.findChildViewById(rootView, id);
      if (lineState == null) {
        break missingId;
      }

      id = R.id.open_door;
      AppCompatImageButton openDoor = ViewBindings.findChildViewById(rootView, id);
      if (openDoor == null) {
        break missingId;
      }

      id = R.id.type_img;
      ImageView typeImg = ViewBindings.findChildViewById(rootView, id);
      if (typeImg == null) {
        break missingId;
      }

      // Worked case: if the first five views are found and video is not, id is R.id.video and the
      // message names the video resource.
      id = R.id.video;
      AppCompatImageButton video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new ItemDeviceBinding((ConstraintLayout) rootView, doorName, doorType, lineState,
          openDoor, typeImg, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
