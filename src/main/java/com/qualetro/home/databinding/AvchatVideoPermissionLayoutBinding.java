/*
 * Wraps the avchat_video_permission_layout layout in an object that holds its LinearLayout root
 * and three tip TextViews as typed fields. Both inflate overloads build the view tree from the
 * layout and pass its root to bind. bind looks up each required child by ID and either returns a
 * filled binding or throws NullPointerException naming the first child it could not find. Because
 * the constructor is private and only bind calls it, no returned binding has a null field.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class AvchatVideoPermissionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avchatPermissionTip1;

  @NonNull
  public final TextView avchatPermissionTip2;

  @NonNull
  public final TextView avchatPermissionTip3;

  private AvchatVideoPermissionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView avchatPermissionTip1, @NonNull TextView avchatPermissionTip2,
      @NonNull TextView avchatPermissionTip3) {
    this.rootView = rootView;
    this.avchatPermissionTip1 = avchatPermissionTip1;
    this.avchatPermissionTip2 = avchatPermissionTip2;
    this.avchatPermissionTip3 = avchatPermissionTip3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvchatVideoPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvchatVideoPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which is what bind needs. Any attaching is done by hand on the next lines. A
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.avchat_video_permission_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvchatVideoPermissionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the last lookup tried. A failed lookup breaks out with id still
    // set, so the message below names the first missing view in the order tip 1, tip 2, tip 3.
    missingId: {
      id = R.id.avchat_permission_tip_1;
      TextView avchatPermissionTip1 = ViewBindings.findChildViewById(rootView, id);
      if (avchatPermissionTip1 == null) {
        break missingId;
      }

      id = R.id.avchat_permission_tip_2;
      TextView avchatPermissionTip2 = ViewBindings.findChildViewById(rootView, id);
      if (avchatPermissionTip2 == null) {
        break missingId;
      }

      id = R.id.avchat_permission_tip_3;
      TextView avchatPermissionTip3 = ViewBindings.findChildViewById(rootView, id);
      if (avchatPermissionTip3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new AvchatVideoPermissionLayoutBinding((LinearLayout) rootView, avchatPermissionTip1,
          avchatPermissionTip2, avchatPermissionTip3);
    }
    // getResourceName turns the int ID into its package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
