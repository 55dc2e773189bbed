/*
 * Binds the avchat_refuse_receive_layout, a ConstraintLayout with two ImageViews.
 * AvchatAudioLayoutBinding and AvchatVideoLayoutBinding each bind it from their own include. Each
 * call to bind therefore yields a separate holder, tied to the views under the root it was given.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class AvchatRefuseReceiveLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up before refuse, so when both views are absent the error names receive.
   */
  @NonNull
  public final ImageView receive;

  @NonNull
  public final ImageView refuse;

  private AvchatRefuseReceiveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView receive, @NonNull ImageView refuse) {
    this.rootView = rootView;
    this.receive = receive;
    this.refuse = refuse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvchatRefuseReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvchatRefuseReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avchat_refuse_receive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvchatRefuseReceiveLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.receive;
      // findChildViewById searches only under rootView, which keeps the audio and video copies of
      // this layout apart even though they share ids.
      ImageView receive = ViewBindings.findChildViewById(rootView, id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.refuse;
      ImageView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      return new AvchatRefuseReceiveLayoutBinding((ConstraintLayout) rootView, receive, refuse);
    }
    // Reached only through a break, with id set to the image view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
