/*
 * Binds the activity_new_add_guest_qrcode layout to a typed holder. The inflate overloads build
 * the tree from that layout and pass its root to bind, which can also take a tree inflated
 * elsewhere. bind checks thirteen ids in a fixed order and throws on the first absent one.
 * Otherwise it hands all the views and the ConstraintLayout root to the private constructor. After
 * that the holder is read-only, and each field stays bound to the same view.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Every field is non-null once an instance exists, since the constructor is reached only from the
 * success path of bind.
 */
public final class ActivityNewAddGuestQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final TextView timeEndTitle;

  @NonNull
  public final LinearLayout timeExpireView;

  @NonNull
  public final TextView timeStart;

  @NonNull
  public final TextView timeStartTitle;

  @NonNull
  public final LinearLayout timeStartView;

  /**
   * Typed as MaterialToolbar, so the view with id toolbar in this layout must be that class or a
   * subclass; a plain appcompat Toolbar would fail the cast in bind.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The one EditText in this holder, so its text can be read or changed without a cast.
   */
  @NonNull
  public final EditText userFloor;

  @NonNull
  public final LinearLayout userFloorBg;

  @NonNull
  public final TextView userFloorTitle;

  private ActivityNewAddGuestQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull LinearLayout addressView, @NonNull AppCompatButton submit,
      @NonNull TextView timeEnd, @NonNull TextView timeEndTitle,
      @NonNull LinearLayout timeExpireView, @NonNull TextView timeStart,
      @NonNull TextView timeStartTitle, @NonNull LinearLayout timeStartView,
      @NonNull MaterialToolbar toolbar, @NonNull EditText userFloor,
      @NonNull LinearLayout userFloorBg, @NonNull TextView userFloorTitle) {
    this.rootView = rootView;
    this.address = address;
    this.addressView = addressView;
    this.submit = submit;
    this.timeEnd = timeEnd;
    this.timeEndTitle = timeEndTitle;
    this.timeExpireView = timeExpireView;
    this.timeStart = timeStart;
    this.timeStartTitle = timeStartTitle;
    this.timeStartView = timeStartView;
    this.toolbar = toolbar;
    this.userFloor = userFloor;
    this.userFloorBg = userFloorBg;
    this.userFloorTitle = userFloorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither sized by a container nor attached to
   * one.
   */
  @NonNull
  public static ActivityNewAddGuestQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAddGuestQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root itself, which bind needs; parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_new_add_guest_qrcode, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks follow the ids alphabetically, from address first to user_floor_title last.
   */
  @NonNull
  public static ActivityNewAddGuestQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.address;
      // The generic lookup casts on assignment, so a view of another class under address throws
      // ClassCastException rather than reaching the missing-id path.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_view;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.time_end;
      TextView timeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.time_end_title;
      TextView timeEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeEndTitle == null) {
        break missingId;
      }

      id = R.id.time_expire_view;
      LinearLayout timeExpireView = ViewBindings.findChildViewById(rootView, id);
      if (timeExpireView == null) {
        break missingId;
      }

      id = R.id.time_start;
      TextView timeStart = ViewBindings.findChildViewById(rootView, id);
      if (timeStart == null) {
        break missingId;
      }

      id = R.id.time_start_title;
      TextView timeStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeStartTitle == null) {
        break missingId;
      }

      id = R.id.time_start_view;
      LinearLayout timeStartView = ViewBindings.findChildViewById(rootView, id);
      if (timeStartView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_floor;
      EditText userFloor = ViewBindings.findChildViewById(rootView, id);
      if (userFloor == null) {
        break missingId;
      }

      id = R.id.user_floor_bg;
      LinearLayout userFloorBg = ViewBindings.findChildViewById(rootView, id);
      if (userFloorBg == null) {
        break missingId;
      }

      id = R.id.user_floor_title;
      TextView userFloorTitle = ViewBindings.findChildViewById(rootView, id);
      if (userFloorTitle == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityNewAddGuestQrcodeBinding((ConstraintLayout) rootView, address, addressView,
          submit, timeEnd, timeEndTitle, timeExpireView, timeStart, timeStartTitle, timeStartView,
          toolbar, userFloor, userFloorBg, userFloorTitle);
    }
    // Reports the qualified id, such as com.qualetro.home:id/user_floor when both user_floor and
    // user_floor_title are absent, because user_floor is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
