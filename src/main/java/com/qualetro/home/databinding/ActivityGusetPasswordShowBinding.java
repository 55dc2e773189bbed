/*
 * Gives typed access to the twenty-three views of the activity_guset_password_show layout, whose
 * root is a ConstraintLayout. The views include indexed rows of TextViews named key, pwd and
 * value, three Guidelines, two AppCompatButtons and a MaterialToolbar. Either inflate overload
 * inflates the layout and passes the root to bind, or a caller supplies an existing root. bind
 * looks up each id in declaration order and throws on the first one absent, so every public field
 * of a returned instance is non-null.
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

public final class ActivityGusetPasswordShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView bg;

  /**
   * Also a ConstraintLayout, but found by the id card under the root, so it is a separate view
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout card;

  /**
   * key0 to key2 are separate fields looked up by their own ids, key_0, key_1 and key_2; each must
   * exist on its own for bind to succeed.
   */
  @NonNull
  public final TextView key0;

  @NonNull
  public final TextView key1;

  @NonNull
  public final TextView key2;

  /**
   * Guideline views are bound like any other view, so removing line, lineV or lineVV from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline line;

  @NonNull
  public final Guideline lineV;

  @NonNull
  public final Guideline lineVV;

  /**
   * pwd0 to pwd5 map to the ids pwd_0 to pwd_5, one field per id, and all six are required.
   */
  @NonNull
  public final TextView pwd0;

  @NonNull
  public final TextView pwd1;

  @NonNull
  public final TextView pwd2;

  @NonNull
  public final TextView pwd3;

  @NonNull
  public final TextView pwd4;

  @NonNull
  public final TextView pwd5;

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
  public final TextView value2;

  @NonNull
  public final TextView welcome;

  /**
   * Takes twenty-four positional arguments, most of them TextViews. The call in bind must keep
   * this exact order, or views would be bound to the wrong fields without any compile error.
   */
  private ActivityGusetPasswordShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ImageView bg, @NonNull ConstraintLayout card,
      @NonNull TextView key0, @NonNull TextView key1, @NonNull TextView key2,
      @NonNull Guideline line, @NonNull Guideline lineV, @NonNull Guideline lineVV,
      @NonNull TextView pwd0, @NonNull TextView pwd1, @NonNull TextView pwd2, @NonNull TextView pwd3,
      @NonNull TextView pwd4, @NonNull TextView pwd5, @NonNull AppCompatButton save,
      @NonNull AppCompatButton share, @NonNull TextView state, @NonNull MaterialToolbar toolbar,
      @NonNull TextView value0, @NonNull TextView value1, @NonNull TextView value2,
      @NonNull TextView welcome) {
    this.rootView = rootView;
    this.address = address;
    this.bg = bg;
    this.card = card;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.line = line;
    this.lineV = lineV;
    this.lineVV = lineVV;
    this.pwd0 = pwd0;
    this.pwd1 = pwd1;
    this.pwd2 = pwd2;
    this.pwd3 = pwd3;
    this.pwd4 = pwd4;
    this.pwd5 = pwd5;
    this.save = save;
    this.share = share;
    this.state = state;
    this.toolbar = toolbar;
    this.value0 = value0;
    this.value1 = value1;
    this.value2 = value2;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGusetPasswordShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGusetPasswordShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root and uses parent only for layout parameters; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_guset_password_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGusetPasswordShowBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps past the constructor call to the error path, with id naming the
    // view that was absent.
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
      // The generic return is cast on assignment, so a view with id card that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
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

      id = R.id.key_2;
      TextView key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.line;
      Guideline line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineV;
      Guideline lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.lineVV;
      Guideline lineVV = ViewBindings.findChildViewById(rootView, id);
      if (lineVV == null) {
        break missingId;
      }

      id = R.id.pwd_0;
      TextView pwd0 = ViewBindings.findChildViewById(rootView, id);
      if (pwd0 == null) {
        break missingId;
      }

      id = R.id.pwd_1;
      TextView pwd1 = ViewBindings.findChildViewById(rootView, id);
      if (pwd1 == null) {
        break missingId;
      }

      id = R.id.pwd_2;
      TextView pwd2 = ViewBindings.findChildViewById(rootView, id);
      if (pwd2 == null) {
        break missingId;
      }

      id = R.id.pwd_3;
      TextView pwd3 = ViewBindings.findChildViewById(rootView, id);
      if (pwd3 == null) {
        break missingId;
      }

      id = R.id.pwd_4;
      TextView pwd4 = ViewBindings.findChildViewById(rootView, id);
      if (pwd4 == null) {
        break missingId;
      }

      id = R.id.pwd_5;
      TextView pwd5 = ViewBindings.findChildViewById(rootView, id);
      if (pwd5 == null) {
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
      // Typed as MaterialToolbar; a plain Toolbar under this id fails the cast.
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

      id = R.id.value_2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.welcome;
      TextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeeded; the root cast fails here if the
      // given view is not a ConstraintLayout.
      return new ActivityGusetPasswordShowBinding((ConstraintLayout) rootView, address, bg, card,
          key0, key1, key2, line, lineV, lineVV, pwd0, pwd1, pwd2, pwd3, pwd4, pwd5, save, share,
          state, toolbar, value0, value1, value2, welcome);
    }
    // For example, if pwd_3 were absent, id would still equal R.id.pwd_3, and the message would
    // end with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
