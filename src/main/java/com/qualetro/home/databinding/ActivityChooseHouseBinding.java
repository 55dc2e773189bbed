/*
 * Gives typed access to the activity_choose_house layout: a ConstraintLayout root with a
 * MaterialToolbar, two ListViews, two nested ConstraintLayouts, two ImageViews and five TextViews.
 * inflate builds the tree detached, adds it to a parent on request, then hands the root to bind;
 * bind also accepts a root inflated elsewhere. It checks the twelve child ids in the order written
 * and builds the object only if all are present, otherwise throwing NullPointerException with the
 * first absent id's resource name.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityChooseHouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressInfo;

  @NonNull
  public final ConstraintLayout autoCityView;

  @NonNull
  public final TextView chooseCity;

  @NonNull
  public final TextView chooseCityTitle;

  @NonNull
  public final TextView chooseTitle0;

  @NonNull
  public final TextView chooseTitle1;

  /**
   * A ConstraintLayout found under R.id.context; it is a child view, not an android Context.
   */
  @NonNull
  public final ConstraintLayout context;

  @NonNull
  public final ImageView iconDown;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final ListView listL;

  @NonNull
  public final ListView listR;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityChooseHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressInfo, @NonNull ConstraintLayout autoCityView,
      @NonNull TextView chooseCity, @NonNull TextView chooseCityTitle,
      @NonNull TextView chooseTitle0, @NonNull TextView chooseTitle1, @NonNull ConstraintLayout context,
      @NonNull ImageView iconDown, @NonNull ImageView iconLocation, @NonNull ListView listL,
      @NonNull ListView listR, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addressInfo = addressInfo;
    this.autoCityView = autoCityView;
    this.chooseCity = chooseCity;
    this.chooseCityTitle = chooseCityTitle;
    this.chooseTitle0 = chooseTitle0;
    this.chooseTitle1 = chooseTitle1;
    this.context = context;
    this.iconDown = iconDown;
    this.iconLocation = iconLocation;
    this.listL = listL;
    this.listR = listR;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static ActivityChooseHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case; a non-null parent only lends layout params
    // until addView attaches the root below.
    View root = inflater.inflate(R.layout.activity_choose_house, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches the views inside rootView;
   * the order below decides which id is named when several are missing.
   */
  @NonNull
  public static ActivityChooseHouseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.address_info;
      TextView addressInfo = ViewBindings.findChildViewById(rootView, id);
      if (addressInfo == null) {
        break missingId;
      }

      id = R.id.auto_city_view;
      // auto_city_view and context are expected as ConstraintLayout; a view of another class under
      // either id throws ClassCastException here rather than taking the missing-view path.
      ConstraintLayout autoCityView = ViewBindings.findChildViewById(rootView, id);
      if (autoCityView == null) {
        break missingId;
      }

      id = R.id.choose_city;
      TextView chooseCity = ViewBindings.findChildViewById(rootView, id);
      if (chooseCity == null) {
        break missingId;
      }

      id = R.id.choose_city_title;
      TextView chooseCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseCityTitle == null) {
        break missingId;
      }

      id = R.id.choose_title_0;
      TextView chooseTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (chooseTitle0 == null) {
        break missingId;
      }

      id = R.id.choose_title_1;
      TextView chooseTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (chooseTitle1 == null) {
        break missingId;
      }

      id = R.id.context;
      ConstraintLayout context = ViewBindings.findChildViewById(rootView, id);
      if (context == null) {
        break missingId;
      }

      id = R.id.icon_down;
      ImageView iconDown = ViewBindings.findChildViewById(rootView, id);
      if (iconDown == null) {
        break missingId;
      }

      id = R.id.icon_location;
      ImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.list_l;
      ListView listL = ViewBindings.findChildViewById(rootView, id);
      if (listL == null) {
        break missingId;
      }

      id = R.id.list_r;
      ListView listR = ViewBindings.findChildViewById(rootView, id);
      if (listR == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root requires it to be a ConstraintLayout as well.
      return new ActivityChooseHouseBinding((ConstraintLayout) rootView, addressInfo,
          autoCityView, chooseCity, chooseCityTitle, chooseTitle0, chooseTitle1, context, iconDown,
          iconLocation, listL, listR, toolbar);
    }
    // Example: with list_r absent, lookups stop there, id stays R.id.list_r, toolbar is never
    // checked, and the message ends in id/list_r even if toolbar is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
