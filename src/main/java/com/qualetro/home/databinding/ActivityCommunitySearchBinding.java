/*
 * Binds the activity_community_search layout, whose root is a LinearLayout holding an EditText, a
 * TextView, a ListView and a MaterialToolbar. Both inflate methods end in bind, which looks up
 * city_input, esc, list and toolbar in that order and builds the object only when all four exist.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityCommunitySearchBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so getRoot returns that class and bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final TextView esc;

  @NonNull
  public final ListView list;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private; callers obtain instances only through bind.
   */
  private ActivityCommunitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText cityInput, @NonNull TextView esc, @NonNull ListView list,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cityInput = cityInput;
    this.esc = esc;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; with attachToParent true the root is added by addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_community_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.city_input;
      // An id holding a view that is not an EditText throws ClassCastException on this assignment
      // instead of being reported as missing.
      EditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.esc;
      TextView esc = ViewBindings.findChildViewById(rootView, id);
      if (esc == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCommunitySearchBinding((LinearLayout) rootView, cityInput, esc, list,
          toolbar);
    }
    // Example: if only esc is missing, city_input passes, id is left at R.id.esc and the message
    // ends with id/esc; list and toolbar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
