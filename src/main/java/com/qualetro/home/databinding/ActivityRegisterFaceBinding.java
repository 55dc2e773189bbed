/*
 * Gives typed access to the activity_register_face layout: a ConstraintLayout root with seven
 * required children. These include a TextureView, two buttons, an image view, a RelativeLayout and
 * a MaterialToolbar. Both inflate overloads end in bind, which looks up each child by id in turn
 * and builds the instance only if all seven are present. Because the fields are final and set
 * once, a binding describes a single inflated tree. Inflating again gives a separate tree and a
 * separate binding.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * 人脸注册画面
 */
public final class ActivityRegisterFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomFun;

  @NonNull
  public final Button imgBtn;

  @NonNull
  public final ImageView imgFace;

  @NonNull
  public final Button registerBtn;

  /**
   * Only the view itself is bound here. A TextureView's surface becomes available only after the
   * view is attached to a window.
   */
  @NonNull
  public final TextureView texturePreview;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAddfaceTip;

  private ActivityRegisterFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomFun, @NonNull Button imgBtn, @NonNull ImageView imgFace,
      @NonNull Button registerBtn, @NonNull TextureView texturePreview,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvAddfaceTip) {
    this.rootView = rootView;
    this.bottomFun = bottomFun;
    this.imgBtn = imgBtn;
    this.imgFace = imgFace;
    this.registerBtn = registerBtn;
    this.texturePreview = texturePreview;
    this.toolbar = toolbar;
    this.tvAddfaceTip = tvAddfaceTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call so that the returned view is the layout root that bind
    // casts. Attaching, when requested, happens separately below.
    View root = inflater.inflate(R.layout.activity_register_face, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterFaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every search, so on a break it names the one view that was not found,
    // and views after it in this list are not searched. For example, if img_face is absent,
    // registerBtn, texture_preview, toolbar and tv_addface_tip are never looked up.
    missingId: {
      id = R.id.bottom_fun;
      RelativeLayout bottomFun = ViewBindings.findChildViewById(rootView, id);
      if (bottomFun == null) {
        break missingId;
      }

      id = R.id.imgBtn;
      Button imgBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBtn == null) {
        break missingId;
      }

      id = R.id.img_face;
      ImageView imgFace = ViewBindings.findChildViewById(rootView, id);
      if (imgFace == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      Button registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.texture_preview;
      TextureView texturePreview = ViewBindings.findChildViewById(rootView, id);
      if (texturePreview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // If the view with the toolbar id is not a MaterialToolbar, this assignment throws
      // ClassCastException rather than reaching the missing-id path.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_addface_tip;
      TextView tvAddfaceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddfaceTip == null) {
        break missingId;
      }

      return new ActivityRegisterFaceBinding((ConstraintLayout) rootView, bottomFun, imgBtn,
          imgFace, registerBtn, texturePreview, toolbar, tvAddfaceTip);
    }
    // This runs only after a break, because the success path returns inside the block. It resolves
    // the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
