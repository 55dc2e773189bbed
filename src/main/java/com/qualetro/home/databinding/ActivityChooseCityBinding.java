/*
 * Binds the activity_choose_city layout to an object holding its root LinearLayout and ten child
 * views, among them an EditText, a RecyclerView, a SideBarLayout and a MaterialToolbar. Both
 * inflate overloads end in bind, which looks up each required child by id in a fixed order and
 * passes them all to the private constructor. If any id is missing, bind throws a
 * NullPointerException naming the first absent one, so callers either get a fully populated
 * binding or none. getRoot returns the root view that every field hangs under.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.lzj.sidebar.SideBarLayout;

public final class ActivityChooseCityBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; bind fills it by casting its argument to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout autoCityView;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final TextView esc;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final ImageView iconLocation2;

  @NonNull
  public final TextView nowCity;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideBarLayout sidebar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tryLocation;

  /**
   * Reached only from bind after all ten lookups succeeded, so every stored reference is non-null;
   * it only copies references.
   */
  private ActivityChooseCityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout autoCityView, @NonNull EditText cityInput, @NonNull TextView esc,
      @NonNull ImageView iconLocation, @NonNull ImageView iconLocation2, @NonNull TextView nowCity,
      @NonNull RecyclerView recyclerView, @NonNull SideBarLayout sidebar,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tryLocation) {
    this.rootView = rootView;
    this.autoCityView = autoCityView;
    this.cityInput = cityInput;
    this.esc = esc;
    this.iconLocation = iconLocation;
    this.iconLocation2 = iconLocation2;
    this.nowCity = nowCity;
    this.recyclerView = recyclerView;
    this.sidebar = sidebar;
    this.toolbar = toolbar;
    this.tryLocation = tryLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater builds no layout parameters for the layout root and
    // the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; a requested
    // attach happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break out of this block leaves id naming the failed view for
    // the throw below; success returns from inside the block.
    missingId: {
      id = R.id.auto_city_view;
      ConstraintLayout autoCityView = ViewBindings.findChildViewById(rootView, id);
      if (autoCityView == null) {
        break missingId;
      }

      id = R.id.city_input;
      EditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.esc;
      TextView esc = ViewBindings.findChildViewById(rootView, id);
      if (esc == null) {
        break missingId;
      }

      id = R.id.icon_location;
      ImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      // icon_location_2 is an id separate from icon_location; each must be present on its own, and
      // each goes to its own field.
      id = R.id.icon_location_2;
      ImageView iconLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation2 == null) {
        break missingId;
      }

      id = R.id.now_city;
      TextView nowCity = ViewBindings.findChildViewById(rootView, id);
      if (nowCity == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SideBarLayout sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      // The lookup's result is assigned as a MaterialToolbar, so a view of another class under
      // this id would throw ClassCastException here rather than return null.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.try_location;
      TextView tryLocation = ViewBindings.findChildViewById(rootView, id);
      if (tryLocation == null) {
        break missingId;
      }

      return new ActivityChooseCityBinding((LinearLayout) rootView, autoCityView, cityInput, esc,
          iconLocation, iconLocation2, nowCity, recyclerView, sidebar, toolbar, tryLocation);
    }
    // Example: if auto_city_view through sidebar are all found but toolbar is not, id equals
    // R.id.toolbar here and the message ends with its package:id/toolbar resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
