/*
 * Binds the thirteen named views of the activity_guest_qrcode layout to public final fields, with
 * a ConstraintLayout as root. A caller inflates through either inflate overload or passes an
 * existing root to bind. bind checks the ids one after another and throws on the first that is
 * absent, so a returned instance always has every field filled. Instances are immutable holders:
 * the fields are final and are set only once, in the private constructor.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ActivityGuestQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final ImageView line;

  @NonNull
  public final CardView qrCard;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final AppCompatButton share;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final TextView timeEndTitle;

  @NonNull
  public final TextView timeStart;

  @NonNull
  public final TextView timeStartTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView welcome;

  /**
   * Takes thirteen views plus the root positionally, and several share a type (five TextViews, two
   * ImageViews, two AppCompatButtons). Swapping two arguments in bind would still compile but
   * would bind the wrong views.
   */
  private ActivityGuestQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull Guideline gl, @NonNull ImageView line, @NonNull CardView qrCard,
      @NonNull ImageView qrcode, @NonNull AppCompatButton save, @NonNull AppCompatButton share,
      @NonNull TextView timeEnd, @NonNull TextView timeEndTitle, @NonNull TextView timeStart,
      @NonNull TextView timeStartTitle, @NonNull Toolbar toolbar, @NonNull TextView welcome) {
    this.rootView = rootView;
    this.address = address;
    this.gl = gl;
    this.line = line;
    this.qrCard = qrCard;
    this.qrcode = qrcode;
    this.save = save;
    this.share = share;
    this.timeEnd = timeEnd;
    this.timeEndTitle = timeEndTitle;
    this.timeStart = timeStart;
    this.timeStartTitle = timeStartTitle;
    this.toolbar = toolbar;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuestQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuestQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; it only borrows parent for layout parameters. A true
    // attachToParent then calls parent.addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_guest_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuestQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the last id tried, which is the one that was missing when the break happens.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.gl;
      // findChildViewById is generic, so the cast happens at this assignment. A view with this id
      // but of a different class throws ClassCastException, not the missing-view error.
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.qr_card;
      CardView qrCard = ViewBindings.findChildViewById(rootView, id);
      if (qrCard == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.welcome;
      TextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ActivityGuestQrcodeBinding((ConstraintLayout) rootView, address, gl, line, qrCard,
          qrcode, save, share, timeEnd, timeEndTitle, timeStart, timeStartTitle, toolbar, welcome);
    }
    // If qrcode were the first absent id, id would still hold R.id.qrcode here, and the message
    // would show its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
