/*
 * Holds typed references to the views of the activity_guset_qr_show layout, so callers reach them
 * without repeated id lookups. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up fifteen child views by id, one after another, and hands them with the root
 * to the private constructor. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource, so an instance exists only when every view was found.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityGusetQrShowBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout. It is kept private and read
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextView key0;

  @NonNull
  public final TextView key1;

  @NonNull
  public final Guideline line;

  @NonNull
  public final Guideline lineVV;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final AppCompatButton share;

  @NonNull
  public final TextView state;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView value0;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView welcome;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityGusetQrShowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull ImageView bg, @NonNull ConstraintLayout card, @NonNull TextView key0,
      @NonNull TextView key1, @NonNull Guideline line, @NonNull Guideline lineVV,
      @NonNull ImageView qrcode, @NonNull AppCompatButton save, @NonNull AppCompatButton share,
      @NonNull TextView state, @NonNull MaterialToolbar toolbar, @NonNull TextView value0,
      @NonNull TextView value1, @NonNull TextView welcome) {
    this.rootView = rootView;
    this.address = address;
    this.bg = bg;
    this.card = card;
    this.key0 = key0;
    this.key1 = key1;
    this.line = line;
    this.lineVV = lineVV;
    this.qrcode = qrcode;
    this.save = save;
    this.share = share;
    this.state = state;
    this.toolbar = toolbar;
    this.value0 = value0;
    this.value1 = value1;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGusetQrShowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to build LayoutParams from,
    // and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGusetQrShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because, with true, LayoutInflater returns parent instead of
    // the inflated root, and bind needs the layout's own root. Passing parent still lets the
    // root's layout params be built for it.
    View root = inflater.inflate(R.layout.activity_guset_qr_show, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGusetQrShowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // Lookups run in alphabetical order of id name, and id always holds the id last tried, so when
    // several views are missing the error names the alphabetically first. findChildViewById is
    // generic, so a view of another class under the same id throws ClassCastException on
    // assignment instead of breaking out.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.key_0;
      TextView key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key_1;
      TextView key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.line;
      Guideline line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineVV;
      Guideline lineVV = ViewBindings.findChildViewById(rootView, id);
      if (lineVV == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.value_0;
      TextView value0 = ViewBindings.findChildViewById(rootView, id);
      if (value0 == null) {
        break missingId;
      }

      id = R.id.value_1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.welcome;
      TextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups succeeded. If the layout's root element is
      // not a ConstraintLayout, the cast throws ClassCastException.
      return new ActivityGusetQrShowBinding((ConstraintLayout) rootView, address, bg, card, key0,
          key1, line, lineVV, qrcode, save, share, state, toolbar, value0, value1, welcome);
    }
    // getResourceName gives the full package:type/entry name. For example, if key_0 is absent,
    // address, bg and card pass, id is R.id.key_0, and the message ends with id/key_0.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
