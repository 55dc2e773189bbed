/*
 * Wraps the activity_call_lift_of_phone layout in an object whose final fields hold its root
 * ConstraintLayout and seventeen child views, so callers reach each widget without repeated id
 * lookups. Either inflate overload builds the view tree and hands its root to bind, which resolves
 * every required id in a fixed order and passes the results to the private constructor. bind can
 * also be called directly on a root inflated elsewhere. If any id is absent, no instance is made
 * and a NullPointerException naming that id is thrown instead.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ActivityCallLiftOfPhoneBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; it is typed as
   * ConstraintLayout because bind casts the view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewIn;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final ImageView imDown;

  @NonNull
  public final ImageView imUp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChooseLift;

  @NonNull
  public final TextView tvChooseLiftIn;

  @NonNull
  public final TextView tvChoseCurrentFloor;

  @NonNull
  public final TextView tvChoseDestinationFloorIn;

  @NonNull
  public final TextView tvCurrentFloor;

  @NonNull
  public final TextView tvCurrentFloorIn;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvLift;

  @NonNull
  public final TextView tvLiftIn;

  @NonNull
  public final TextView tvOut;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null; the constructor only stores references and does no lookups of its own.
   */
  private ActivityCallLiftOfPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSure,
      @NonNull CardView cardView, @NonNull CardView cardViewIn, @NonNull Guideline guideline10,
      @NonNull ImageView imDown, @NonNull ImageView imUp, @NonNull Toolbar toolbar,
      @NonNull TextView tvChooseLift, @NonNull TextView tvChooseLiftIn,
      @NonNull TextView tvChoseCurrentFloor, @NonNull TextView tvChoseDestinationFloorIn,
      @NonNull TextView tvCurrentFloor, @NonNull TextView tvCurrentFloorIn, @NonNull TextView tvIn,
      @NonNull TextView tvLift, @NonNull TextView tvLiftIn, @NonNull TextView tvOut) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.cardView = cardView;
    this.cardViewIn = cardViewIn;
    this.guideline10 = guideline10;
    this.imDown = imDown;
    this.imUp = imUp;
    this.toolbar = toolbar;
    this.tvChooseLift = tvChooseLift;
    this.tvChooseLiftIn = tvChooseLiftIn;
    this.tvChoseCurrentFloor = tvChoseCurrentFloor;
    this.tvChoseDestinationFloorIn = tvChoseDestinationFloorIn;
    this.tvCurrentFloor = tvCurrentFloor;
    this.tvCurrentFloorIn = tvCurrentFloorIn;
    this.tvIn = tvIn;
    this.tvLift = tvLift;
    this.tvLiftIn = tvLiftIn;
    this.tvOut = tvOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater cannot build layout parameters for the layout root from
   * its XML attributes, and the returned tree is attached to nothing.
   */
  @NonNull
  public static ActivityCallLiftOfPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallLiftOfPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout parameters;
    // attaching by hand below keeps the returned view the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_call_lift_of_phone, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the listed ids; once every lookup succeeds, the root
   * itself must be a ConstraintLayout or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityCallLiftOfPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, when a break leaves this labeled block, it still holds
    // the id that was not found; a full success returns from inside the block and never reaches
    // the throw below.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only the first missing view
      // is reported even when several are absent.
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView_in;
      CardView cardViewIn = ViewBindings.findChildViewById(rootView, id);
      if (cardViewIn == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.im_down;
      ImageView imDown = ViewBindings.findChildViewById(rootView, id);
      if (imDown == null) {
        break missingId;
      }

      id = R.id.im_up;
      ImageView imUp = ViewBindings.findChildViewById(rootView, id);
      if (imUp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_choose_lift;
      TextView tvChooseLift = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseLift == null) {
        break missingId;
      }

      id = R.id.tv_choose_lift_in;
      TextView tvChooseLiftIn = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseLiftIn == null) {
        break missingId;
      }

      id = R.id.tv_chose_current_floor;
      TextView tvChoseCurrentFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvChoseCurrentFloor == null) {
        break missingId;
      }

      id = R.id.tv_chose_destination_floor_in;
      TextView tvChoseDestinationFloorIn = ViewBindings.findChildViewById(rootView, id);
      if (tvChoseDestinationFloorIn == null) {
        break missingId;
      }

      id = R.id.tv_current_floor;
      TextView tvCurrentFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFloor == null) {
        break missingId;
      }

      id = R.id.tv_current_floor_in;
      TextView tvCurrentFloorIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFloorIn == null) {
        break missingId;
      }

      id = R.id.tv_in;
      TextView tvIn = ViewBindings.findChildViewById(rootView, id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tv_lift;
      TextView tvLift = ViewBindings.findChildViewById(rootView, id);
      if (tvLift == null) {
        break missingId;
      }

      id = R.id.tv_lift_in;
      TextView tvLiftIn = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftIn == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      return new ActivityCallLiftOfPhoneBinding((ConstraintLayout) rootView, btnSure, cardView,
          cardViewIn, guideline10, imDown, imUp, toolbar, tvChooseLift, tvChooseLiftIn,
          tvChoseCurrentFloor, tvChoseDestinationFloorIn, tvCurrentFloor, tvCurrentFloorIn, tvIn,
          tvLift, tvLiftIn, tvOut);
    }
    // Example: if btn_sure through tv_current_floor_in are all found but tv_in is not, id equals
    // R.id.tv_in here and getResourceName turns it into its package:id/tv_in form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
