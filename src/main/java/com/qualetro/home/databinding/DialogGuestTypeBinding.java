/*
 * Binds the dialog_guest_type layout, a LinearLayout root exposing an ImageView, a Guideline, two
 * nested LinearLayouts and a TextView. inflate creates the tree and hands it to bind. bind finds
 * the five ids in order, esc, gl1, guest_pwd, guest_qr and title, and builds the instance only
 * when every one is present. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class DialogGuestTypeBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class. A layout with another root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView esc;

  @NonNull
  public final Guideline gl1;

  /**
   * Bound as LinearLayout containers rather than single widgets. The views inside guestPwd and
   * guestQr get no fields of their own in this binding.
   */
  @NonNull
  public final LinearLayout guestPwd;

  @NonNull
  public final LinearLayout guestQr;

  @NonNull
  public final TextView title;

  private DialogGuestTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView esc,
      @NonNull Guideline gl1, @NonNull LinearLayout guestPwd, @NonNull LinearLayout guestQr,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.esc = esc;
    this.gl1 = gl1;
    this.guestPwd = guestPwd;
    this.guestQr = guestQr;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuestTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuestTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guest_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuestTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.esc;
      ImageView esc = ViewBindings.findChildViewById(rootView, id);
      if (esc == null) {
        break missingId;
      }

      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.guest_pwd;
      LinearLayout guestPwd = ViewBindings.findChildViewById(rootView, id);
      if (guestPwd == null) {
        break missingId;
      }

      id = R.id.guest_qr;
      LinearLayout guestQr = ViewBindings.findChildViewById(rootView, id);
      if (guestQr == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast and constructor run only after all five lookups returned views.
      return new DialogGuestTypeBinding((LinearLayout) rootView, esc, gl1, guestPwd, guestQr,
          title);
    }
    // Example: if guest_qr is absent, esc, gl1 and guest_pwd pass, id is R.id.guest_qr at the
    // break, and title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
