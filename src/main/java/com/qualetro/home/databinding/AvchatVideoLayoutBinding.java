/*
 * Binds the avchat_video_layout, a RelativeLayout made only of four included sub-layouts: the
 * bottom, middle, permission and top controls. bind finds the root of each include by id and
 * passes it to the matching binding's bind, so one call builds all four nested holders.
 * AvchatActivityBinding.bind in turn calls this bind on its video include. An absent include, or
 * an absent view inside one, stops the call with a NullPointerException.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class AvchatVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holder for the bottom control include; VideoCallBottomSwitchLayoutBinding defines its
   * contents.
   */
  @NonNull
  public final VideoCallBottomSwitchLayoutBinding avchatVideoBottomControl;

  /**
   * Reuses the refuse/receive layout that the audio layout also nests, but as a distinct holder
   * bound to this layout's own copy of those views.
   */
  @NonNull
  public final AvchatRefuseReceiveLayoutBinding avchatVideoMiddleControl;

  @NonNull
  public final AvchatVideoPermissionLayoutBinding avchatVideoPermissionControl;

  @NonNull
  public final VideoTopDisplayLayoutBinding avchatVideoTopControl;

  private AvchatVideoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoCallBottomSwitchLayoutBinding avchatVideoBottomControl,
      @NonNull AvchatRefuseReceiveLayoutBinding avchatVideoMiddleControl,
      @NonNull AvchatVideoPermissionLayoutBinding avchatVideoPermissionControl,
      @NonNull VideoTopDisplayLayoutBinding avchatVideoTopControl) {
    this.rootView = rootView;
    this.avchatVideoBottomControl = avchatVideoBottomControl;
    this.avchatVideoMiddleControl = avchatVideoMiddleControl;
    this.avchatVideoPermissionControl = avchatVideoPermissionControl;
    this.avchatVideoTopControl = avchatVideoTopControl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvchatVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvchatVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, then calls addView only if asked. A true attachToParent
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.avchat_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvchatVideoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avchat_video_bottom_control;
      View avchatVideoBottomControl = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoBottomControl == null) {
        break missingId;
      }
      // Nested binds run in lookup order, so an error from the bottom control surfaces before the
      // middle, permission or top includes are searched.
      VideoCallBottomSwitchLayoutBinding binding_avchatVideoBottomControl = VideoCallBottomSwitchLayoutBinding.bind(avchatVideoBottomControl);

      id = R.id.avchat_video_middle_control;
      View avchatVideoMiddleControl = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoMiddleControl == null) {
        break missingId;
      }
      AvchatRefuseReceiveLayoutBinding binding_avchatVideoMiddleControl = AvchatRefuseReceiveLayoutBinding.bind(avchatVideoMiddleControl);

      id = R.id.avchat_video_permission_control;
      View avchatVideoPermissionControl = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoPermissionControl == null) {
        break missingId;
      }
      AvchatVideoPermissionLayoutBinding binding_avchatVideoPermissionControl = AvchatVideoPermissionLayoutBinding.bind(avchatVideoPermissionControl);

      id = R.id.avchat_video_top_control;
      View avchatVideoTopControl = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoTopControl == null) {
        break missingId;
      }
      VideoTopDisplayLayoutBinding binding_avchatVideoTopControl = VideoTopDisplayLayoutBinding.bind(avchatVideoTopControl);

      // Reached only after all four nested binds have returned, so every field is set. The root
      // cast requires a RelativeLayout.
      return new AvchatVideoLayoutBinding((RelativeLayout) rootView, binding_avchatVideoBottomControl,
          binding_avchatVideoMiddleControl, binding_avchatVideoPermissionControl,
          binding_avchatVideoTopControl);
    }
    // id holds the outer include id that was missing. For example, it is avchat_video_top_control
    // when the first three includes bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
