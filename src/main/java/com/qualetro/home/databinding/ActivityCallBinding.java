/*
 * Gives typed access to the views of the activity_call layout: a ConstraintLayout root with three
 * AppCompatImageViews, three ImageViews, a TextView, a RelativeLayout and a MaterialToolbar. The
 * two inflate methods create the layout and hand it to bind, and callers with an existing view can
 * call bind directly. bind looks up the nine children in a fixed order and builds the holder only
 * if all of them are present. Otherwise it throws a NullPointerException naming the first id it
 * could not find.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acceptCallBtn;

  /**
   * animLayer1 to animLayer3 are three separate fields, each bound to its own id, anim_layer_1 to
   * anim_layer_3. They are not held in an array, so code that treats them alike must name each
   * one.
   */
  @NonNull
  public final ImageView animLayer1;

  @NonNull
  public final ImageView animLayer2;

  @NonNull
  public final ImageView animLayer3;

  @NonNull
  public final TextView callRole;

  @NonNull
  public final AppCompatImageView cancelCall;

  @NonNull
  public final AppCompatImageView hangUpBtn;

  /**
   * peerImageLayout is typed as RelativeLayout, so the view with id peer_image_layout must be a
   * RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout peerImageLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The constructor is reached only from bind, with arguments in the same order as its parameters.
   * Several neighbouring parameters share a type: the three ImageViews and the three
   * AppCompatImageViews. Swapping two of them in the call would compile but would bind the wrong
   * views.
   */
  private ActivityCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acceptCallBtn, @NonNull ImageView animLayer1,
      @NonNull ImageView animLayer2, @NonNull ImageView animLayer3, @NonNull TextView callRole,
      @NonNull AppCompatImageView cancelCall, @NonNull AppCompatImageView hangUpBtn,
      @NonNull RelativeLayout peerImageLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.acceptCallBtn = acceptCallBtn;
    this.animLayer1 = animLayer1;
    this.animLayer2 = animLayer2;
    this.animLayer3 = animLayer3;
    this.callRole = callRole;
    this.cancelCall = cancelCall;
    this.hangUpBtn = hangUpBtn;
    this.peerImageLayout = peerImageLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no layout parameters from a container and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; the addView below does that when attachToParent is
    // true, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so it still holds the failing id when the block is left.
    // For example, if the first seven views are found and peer_image_layout is not, id is
    // R.id.peer_image_layout at the break, and toolbar is never looked up.
    int id;
    missingId: {
      id = R.id.accept_call_btn;
      AppCompatImageView acceptCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptCallBtn == null) {
        break missingId;
      }

      id = R.id.anim_layer_1;
      ImageView animLayer1 = ViewBindings.findChildViewById(rootView, id);
      if (animLayer1 == null) {
        break missingId;
      }

      id = R.id.anim_layer_2;
      ImageView animLayer2 = ViewBindings.findChildViewById(rootView, id);
      if (animLayer2 == null) {
        break missingId;
      }

      id = R.id.anim_layer_3;
      ImageView animLayer3 = ViewBindings.findChildViewById(rootView, id);
      if (animLayer3 == null) {
        break missingId;
      }

      id = R.id.call_role;
      TextView callRole = ViewBindings.findChildViewById(rootView, id);
      if (callRole == null) {
        break missingId;
      }

      id = R.id.cancel_call;
      AppCompatImageView cancelCall = ViewBindings.findChildViewById(rootView, id);
      if (cancelCall == null) {
        break missingId;
      }

      id = R.id.hang_up_btn;
      AppCompatImageView hangUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (hangUpBtn == null) {
        break missingId;
      }

      id = R.id.peer_image_layout;
      RelativeLayout peerImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (peerImageLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null. The root must be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new ActivityCallBinding((ConstraintLayout) rootView, acceptCallBtn, animLayer1,
          animLayer2, animLayer3, callRole, cancelCall, hangUpBtn, peerImageLayout, toolbar);
    }
    // The integer id is turned into its resource name so the exception text names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
