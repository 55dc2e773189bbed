/*
 * Gives typed access to the eighteen named children of the activity_password_guset_add layout
 * under a LinearLayout root: text labels, an hour Spinner, an editable phone field, two
 * RadioButtons, four ImageViews, a submit button and a toolbar. Both inflate overloads end in
 * bind, which finds every child by id and creates the object only when none is missing; otherwise
 * it throws, naming the first absent id. Fields are final and assigned once in the private
 * constructor, so an existing binding never holds a null reference.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityPasswordGusetAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final TextView effectiveTimeTitle;

  @NonNull
  public final TextView frequencyTitle;

  @NonNull
  public final TextView guestPhone;

  @NonNull
  public final TextView hour;

  /**
   * Nothing in this class gives the Spinner an adapter or a selection; it holds only the widget
   * reference.
   */
  @NonNull
  public final Spinner hourSp;

  /**
   * line1 to line4 are four independent ImageViews bound by id; nothing here relates them to one
   * another or to the rows around them.
   */
  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final ImageView line3;

  @NonNull
  public final ImageView line4;

  /**
   * once and unlimited are separate RadioButton fields; this class neither groups them nor reads
   * their checked state.
   */
  @NonNull
  public final RadioButton once;

  /**
   * Typed as AppCompatEditText, so callers read the entered text through getText on this field.
   */
  @NonNull
  public final AppCompatEditText phone;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RadioButton unlimited;

  @NonNull
  public final TextView visitingTime;

  @NonNull
  public final TextView visitingTimeTitle;

  /**
   * Private and reached only from bind, after all eighteen lookups succeed; the argument order
   * must match bind's call exactly, since many neighbouring parameters share the type TextView and
   * a swap would still compile.
   */
  private ActivityPasswordGusetAddBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout addressView, @NonNull TextView effectiveTimeTitle,
      @NonNull TextView frequencyTitle, @NonNull TextView guestPhone, @NonNull TextView hour,
      @NonNull Spinner hourSp, @NonNull ImageView line1, @NonNull ImageView line2,
      @NonNull ImageView line3, @NonNull ImageView line4, @NonNull RadioButton once,
      @NonNull AppCompatEditText phone, @NonNull AppCompatButton submit,
      @NonNull MaterialToolbar toolbar, @NonNull RadioButton unlimited,
      @NonNull TextView visitingTime, @NonNull TextView visitingTimeTitle) {
    this.rootView = rootView;
    this.address = address;
    this.addressView = addressView;
    this.effectiveTimeTitle = effectiveTimeTitle;
    this.frequencyTitle = frequencyTitle;
    this.guestPhone = guestPhone;
    this.hour = hour;
    this.hourSp = hourSp;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.once = once;
    this.phone = phone;
    this.submit = submit;
    this.toolbar = toolbar;
    this.unlimited = unlimited;
    this.visitingTime = visitingTime;
    this.visitingTimeTitle = visitingTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordGusetAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is returned detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordGusetAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than parent;
    // attachToParent true with a null parent throws on the addView below.
    View root = inflater.inflate(R.layout.activity_password_guset_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordGusetAddBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // Lookup order follows the field order, so the reported id is the earliest missing one in that
    // list; for example, with submit and toolbar both absent, id stops at R.id.submit.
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

      id = R.id.effective_time_title;
      TextView effectiveTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (effectiveTimeTitle == null) {
        break missingId;
      }

      id = R.id.frequency_title;
      TextView frequencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTitle == null) {
        break missingId;
      }

      id = R.id.guest_phone;
      TextView guestPhone = ViewBindings.findChildViewById(rootView, id);
      if (guestPhone == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.hour_sp;
      Spinner hourSp = ViewBindings.findChildViewById(rootView, id);
      if (hourSp == null) {
        break missingId;
      }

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

      id = R.id.once;
      RadioButton once = ViewBindings.findChildViewById(rootView, id);
      if (once == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unlimited;
      RadioButton unlimited = ViewBindings.findChildViewById(rootView, id);
      if (unlimited == null) {
        break missingId;
      }

      id = R.id.visiting_time;
      TextView visitingTime = ViewBindings.findChildViewById(rootView, id);
      if (visitingTime == null) {
        break missingId;
      }

      id = R.id.visiting_time_title;
      TextView visitingTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (visitingTimeTitle == null) {
        break missingId;
      }

      // The argument list repeats the constructor's order; rootView must be a LinearLayout or the
      // cast throws ClassCastException.
      return new ActivityPasswordGusetAddBinding((LinearLayout) rootView, address, addressView,
          effectiveTimeTitle, frequencyTitle, guestPhone, hour, hourSp, line1, line2, line3, line4,
          once, phone, submit, toolbar, unlimited, visitingTime, visitingTimeTitle);
    }
    // getResourceName yields a package:type/entry string such as com.qualetro.home:id/submit,
    // which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
