/*
 * Inflates the activity_contact_property layout and binds its list, swipe-refresh container and
 * Material toolbar under a LinearLayout root. The inflate overloads inflate the layout and pass
 * the root to bind. bind checks the three ids in order and constructs the binding only when all
 * are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityContactPropertyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final SwipeRefreshLayout sr;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so callers must go through bind, which has already null-checked each view.
   */
  private ActivityContactPropertyBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
      @NonNull SwipeRefreshLayout sr, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.sr = sr;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root receives no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the inflated root is what gets bound. A supplied
    // parent still provides layout parameters, and attaching happens below if requested.
    View root = inflater.inflate(R.layout.activity_contact_property, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactPropertyBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks past the return to the error path. Only when list, sr and toolbar are
    // all found is an instance built.
    missingId: {
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.sr;
      SwipeRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view under this id must be a MaterialToolbar; a plain Toolbar or other view fails the
      // assignment with a ClassCastException.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout.
      return new ActivityContactPropertyBinding((LinearLayout) rootView, list, sr, toolbar);
    }
    // Reports the id as package:id/entry, so a missing sr appears as a name ending in ":id/sr".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
