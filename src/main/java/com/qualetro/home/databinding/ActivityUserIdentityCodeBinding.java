/*
 * Binds the user identity code screen: a ConstraintLayout root with two guidelines, two message
 * texts, two images, a card, a refresh text and a toolbar. bind looks up all nine ids in order,
 * and only then casts the root and builds the instance. Any absent id stops the process with a
 * NullPointerException carrying its resource name. Fields are final, so a binding keeps the same
 * views for its lifetime.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ActivityUserIdentityCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are ConstraintLayout helpers that position sibling views and draw nothing, yet bind
   * still requires both to carry these ids.
   */
  @NonNull
  public final Guideline gl0;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final TextView message01;

  @NonNull
  public final TextView message02;

  @NonNull
  public final ImageView myQrImg;

  /**
   * Lookups search every descendant of the root, so myQrImg and qrKey are found whether or not
   * they sit inside this card.
   */
  @NonNull
  public final CardView qrCard;

  @NonNull
  public final ImageView qrKey;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after all nine views have been found non-null.
   */
  private ActivityUserIdentityCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline gl0, @NonNull Guideline gl1, @NonNull TextView message01,
      @NonNull TextView message02, @NonNull ImageView myQrImg, @NonNull CardView qrCard,
      @NonNull ImageView qrKey, @NonNull TextView refresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.gl0 = gl0;
    this.gl1 = gl1;
    this.message01 = message01;
    this.message02 = message02;
    this.myQrImg = myQrImg;
    this.qrCard = qrCard;
    this.qrKey = qrKey;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserIdentityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached until the caller adds getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserIdentityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns this layout's root, which bind needs. An attachToParent
    // of true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_user_identity_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserIdentityCodeBinding bind(@NonNull View rootView) {
    int id;
    // The gl0 lookup runs first and toolbar last. A layout missing both guidelines therefore
    // reports gl0, because the chain breaks there with id still set to it.
    missingId: {
      id = R.id.gl0;
      Guideline gl0 = ViewBindings.findChildViewById(rootView, id);
      if (gl0 == null) {
        break missingId;
      }

      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.message_01;
      TextView message01 = ViewBindings.findChildViewById(rootView, id);
      if (message01 == null) {
        break missingId;
      }

      id = R.id.message_02;
      TextView message02 = ViewBindings.findChildViewById(rootView, id);
      if (message02 == null) {
        break missingId;
      }

      id = R.id.my_qr_img;
      ImageView myQrImg = ViewBindings.findChildViewById(rootView, id);
      if (myQrImg == null) {
        break missingId;
      }

      id = R.id.qr_card;
      CardView qrCard = ViewBindings.findChildViewById(rootView, id);
      if (qrCard == null) {
        break missingId;
      }

      id = R.id.qr_key;
      ImageView qrKey = ViewBindings.findChildViewById(rootView, id);
      if (qrKey == null) {
        break missingId;
      }

      id = R.id.refresh;
      TextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type throws
      // ClassCastException after every lookup has passed.
      return new ActivityUserIdentityCodeBinding((ConstraintLayout) rootView, gl0, gl1, message01,
          message02, myQrImg, qrCard, qrKey, refresh, toolbar);
    }
    // Turns the identifier left in id into its package:type/entry name so the exception points to
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
