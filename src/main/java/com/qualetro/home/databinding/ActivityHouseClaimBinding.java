/*
 * Gives typed access to the eighteen child views of the activity_house_claim layout, whose root is
 * a ConstraintLayout. Either inflate overload inflates that layout and forwards its root to bind.
 * bind finds each view by id in a fixed sequence and either builds the instance through the
 * private constructor or throws a NullPointerException naming the first id it could not find.
 * idcard is bound as the ClearEditText type from com.qualetro.home.views, so that class's own
 * methods are reachable through this binding.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.qualetro.home.views.ClearEditText;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityHouseClaimBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressView;

  /**
   * family, member and owner are three separate RadioButton fields. This class sets up no grouping
   * or checked state between them.
   */
  @NonNull
  public final RadioButton family;

  @NonNull
  public final ClearEditText idcard;

  @NonNull
  public final TextView idcardTitle;

  @NonNull
  public final TextView identityTitle;

  /**
   * line1 to line4 are ImageViews, so the layout must declare these ids on ImageView or a subclass
   * for bind's assignments to succeed.
   */
  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final ImageView line3;

  @NonNull
  public final ImageView line4;

  @NonNull
  public final RadioButton member;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final RadioButton owner;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final Button submit;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameters follow field declaration order. Several share a type, such as the four ImageViews
   * and the TextViews, so a swapped argument in bind would compile and bind the wrong view.
   */
  private ActivityHouseClaimBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout addressView, @NonNull RadioButton family, @NonNull ClearEditText idcard,
      @NonNull TextView idcardTitle, @NonNull TextView identityTitle, @NonNull ImageView line1,
      @NonNull ImageView line2, @NonNull ImageView line3, @NonNull ImageView line4,
      @NonNull RadioButton member, @NonNull TextView name, @NonNull TextView nameTitle,
      @NonNull RadioButton owner, @NonNull TextView phone, @NonNull TextView phoneTitle,
      @NonNull Button submit, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.address = address;
    this.addressView = addressView;
    this.family = family;
    this.idcard = idcard;
    this.idcardTitle = idcardTitle;
    this.identityTitle = identityTitle;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.member = member;
    this.name = name;
    this.nameTitle = nameTitle;
    this.owner = owner;
    this.phone = phone;
    this.phoneTitle = phoneTitle;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseClaimBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, so its layout_ attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that inflate returns the inflated root, not parent. Supplying
    // parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_house_claim, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseClaimBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // Lookups run in alphabetical order of id name, from address to toolbar. id is reassigned
    // before each lookup, so a break leaves it naming the view that failed.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_view;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.family;
      RadioButton family = ViewBindings.findChildViewById(rootView, id);
      if (family == null) {
        break missingId;
      }

      id = R.id.idcard;
      // The layout must declare this view as com.qualetro.home.views.ClearEditText. Any other class
      // with this id throws ClassCastException on assignment.
      ClearEditText idcard = ViewBindings.findChildViewById(rootView, id);
      if (idcard == null) {
        break missingId;
      }

      id = R.id.idcard_title;
      TextView idcardTitle = ViewBindings.findChildViewById(rootView, id);
      if (idcardTitle == null) {
        break missingId;
      }

      id = R.id.identity_title;
      TextView identityTitle = ViewBindings.findChildViewById(rootView, id);
      if (identityTitle == null) {
        break missingId;
      }

      // Worked case: if line3 is absent, the seven lookups from address through line2 succeed. id
      // is left as R.id.line3, and the thrown message ends with id/line3.
      id = R.id.line1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      ImageView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      ImageView line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.member;
      RadioButton member = ViewBindings.findChildViewById(rootView, id);
      if (member == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.owner;
      RadioButton owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found their views. The cast throws
      // ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivityHouseClaimBinding((ConstraintLayout) rootView, address, addressView,
          family, idcard, idcardTitle, identityTitle, line1, line2, line3, line4, member, name,
          nameTitle, owner, phone, phoneTitle, submit, toolbar);
    }
    // getResourceName returns the package:type/entry name of the failed id, which is appended to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
