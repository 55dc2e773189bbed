/*
 * Turns the activity_my_info layout into a typed holder of its views. Either inflate overload
 * builds the view tree from that layout and passes its root to bind, and bind can also be called
 * directly on a tree inflated elsewhere. bind looks up twelve child views by id in a fixed order
 * and stops at the first one that is absent, reporting it by resource name. Only when all are
 * found does it build the holder, which keeps the LinearLayout root and each view in final fields
 * that never change after bind returns.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

/**
 * Only bind creates instances, and only after every lookup succeeded, so no field of a live holder
 * is null.
 */
public final class ActivityMyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView civHeadPortrait;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlNumber;

  @NonNull
  public final RelativeLayout rlRealname;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final RelativeLayout rlUsername;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRelname;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private so that bind's checks cannot be skipped; it only stores the views it is given.
   */
  private ActivityMyInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView civHeadPortrait,
      @NonNull RelativeLayout rlBirthday, @NonNull RelativeLayout rlNumber,
      @NonNull RelativeLayout rlRealname, @NonNull RelativeLayout rlSex,
      @NonNull RelativeLayout rlUsername, @NonNull Toolbar toolbar, @NonNull TextView tvBirthday,
      @NonNull TextView tvNumber, @NonNull TextView tvRelname, @NonNull TextView tvSex,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.civHeadPortrait = civHeadPortrait;
    this.rlBirthday = rlBirthday;
    this.rlNumber = rlNumber;
    this.rlRealname = rlRealname;
    this.rlSex = rlSex;
    this.rlUsername = rlUsername;
    this.toolbar = toolbar;
    this.tvBirthday = tvBirthday;
    this.tvNumber = tvNumber;
    this.tvRelname = tvRelname;
    this.tvSex = tvSex;
    this.tvUsername = tvUsername;
  }

  /**
   * Returns the same LinearLayout that bind received, typed more narrowly than the plain View the
   * interface promises.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent, and
    // that root is the view bind must search; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_my_info, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical id order, from civ_head_portrait to tv_username.
   */
  @NonNull
  public static ActivityMyInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.civ_head_portrait;
      // findChildViewById is generic, so the assignment casts the found view; a view of the wrong
      // class under this id throws ClassCastException instead of being reported as missing.
      ImageView civHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (civHeadPortrait == null) {
        break missingId;
      }

      id = R.id.rl_birthday;
      RelativeLayout rlBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.rl_number;
      RelativeLayout rlNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlNumber == null) {
        break missingId;
      }

      id = R.id.rl_realname;
      RelativeLayout rlRealname = ViewBindings.findChildViewById(rootView, id);
      if (rlRealname == null) {
        break missingId;
      }

      id = R.id.rl_sex;
      RelativeLayout rlSex = ViewBindings.findChildViewById(rootView, id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.rl_username;
      RelativeLayout rlUsername = ViewBindings.findChildViewById(rootView, id);
      if (rlUsername == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_relname;
      TextView tvRelname = ViewBindings.findChildViewById(rootView, id);
      if (tvRelname == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ActivityMyInfoBinding((LinearLayout) rootView, civHeadPortrait, rlBirthday,
          rlNumber, rlRealname, rlSex, rlUsername, toolbar, tvBirthday, tvNumber, tvRelname, tvSex,
          tvUsername);
    }
    // getResourceName yields the qualified name, for example com.qualetro.home:id/rl_sex when
    // rl_sex is the first absent id; if tv_sex is missing too, it is not mentioned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
