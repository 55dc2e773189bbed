/*
 * Holds typed references to the views of the activity_about layout, so callers read fields instead
 * of looking views up by id. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds eleven required child views in a fixed order and constructs the binding only
 * when every one is present; the first missing view stops it with a NullPointerException naming
 * that view's resource entry. Beyond these references the binding keeps no state, and getRoot
 * returns the same view that bind was given.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Root of the inflated tree: the View object passed to bind, narrowed to ConstraintLayout, and
   * the only reference kept private.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView privacyStatement;

  @NonNull
  public final RelativeLayout relPhone;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvComName;

  @NonNull
  public final TextView tvComPhone;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvPhonetext;

  @NonNull
  public final TextView userAgreement;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView logo, @NonNull TextView privacyStatement,
      @NonNull RelativeLayout relPhone, @NonNull Toolbar toolbar, @NonNull TextView tvAbout,
      @NonNull TextView tvComName, @NonNull TextView tvComPhone, @NonNull TextView tvCopyright,
      @NonNull TextView tvPhonetext, @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.logo = logo;
    this.privacyStatement = privacyStatement;
    this.relPhone = relPhone;
    this.toolbar = toolbar;
    this.tvAbout = tvAbout;
    this.tvComName = tvComName;
    this.tvComPhone = tvComPhone;
    this.tvCopyright = tvCopyright;
    this.tvPhonetext = tvPhonetext;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and adds the root by hand below, so parent only supplies layout
    // params here; a true attachToParent needs a non-null parent because the root is added to it
    // directly.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in this order, so when several views are absent only the first listed is
    // reported; with both logo and toolbar gone, id still holds R.id.logo at the break.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.privacy_statement;
      TextView privacyStatement = ViewBindings.findChildViewById(rootView, id);
      if (privacyStatement == null) {
        break missingId;
      }

      id = R.id.rel_phone;
      RelativeLayout relPhone = ViewBindings.findChildViewById(rootView, id);
      if (relPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_comName;
      TextView tvComName = ViewBindings.findChildViewById(rootView, id);
      if (tvComName == null) {
        break missingId;
      }

      id = R.id.tv_comPhone;
      TextView tvComPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvComPhone == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_phonetext;
      TextView tvPhonetext = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetext == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type ends in
      // ClassCastException instead of the missing-view message.
      return new ActivityAboutBinding((ConstraintLayout) rootView, cardView, logo, privacyStatement,
          relPhone, toolbar, tvAbout, tvComName, tvComPhone, tvCopyright, tvPhonetext,
          userAgreement);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message, and throws Resources.NotFoundException for an id with no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
