/*
 * Binds the activity_new_guest_qrcode layout to a holder of fifteen views plus its
 * ConstraintLayout root. Both inflate overloads end in bind, which searches the tree under the
 * root for each id in alphabetical order. It fails on the first absent id, naming it by resource
 * name. Only a full set of views reaches the private constructor, which stores them in final
 * fields that callers then read directly, with the root available through getRoot.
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

/**
 * No instance exists with a null field, because the constructor is only called once every lookup
 * in bind succeeded.
 */
public final class ActivityNewGuestQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView bg;

  /**
   * A ConstraintLayout nested below the root and distinct from it; bind finds it by id like any
   * other child.
   */
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextView key0;

  @NonNull
  public final TextView key1;

  /**
   * Guidelines are bound too, so the layout must keep both line and lineVV or bind throws.
   */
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
   * Private: bind is the only caller, and it passes the views in the same order as the fields are
   * declared.
   */
  private ActivityNewGuestQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ImageView bg, @NonNull ConstraintLayout card,
      @NonNull TextView key0, @NonNull TextView key1, @NonNull Guideline line,
      @NonNull Guideline lineVV, @NonNull ImageView qrcode, @NonNull AppCompatButton save,
      @NonNull AppCompatButton share, @NonNull TextView state, @NonNull MaterialToolbar toolbar,
      @NonNull TextView value0, @NonNull TextView value1, @NonNull TextView welcome) {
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

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static ActivityNewGuestQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewGuestQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value, which bind needs; a non-null
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_new_guest_qrcode, parent, false);
    // Requires parent to be non-null when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all fifteen ids, including one inflated by other code.
   */
  @NonNull
  public static ActivityNewGuestQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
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

      // key_0 is checked before key_1, and value_0 before value_1, so of each pair the lower index
      // is the one reported when both are absent.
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
      // The assignment casts the generic result, so a view of another class under line throws
      // ClassCastException, not the missing-view exception.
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

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all lookups passed.
      return new ActivityNewGuestQrcodeBinding((ConstraintLayout) rootView, address, bg, card,
          key0, key1, line, lineVV, qrcode, save, share, state, toolbar, value0, value1, welcome);
    }
    // The message carries the qualified name, for example com.qualetro.home:id/qrcode when qrcode
    // is the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
