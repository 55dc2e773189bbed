/*
 * Binds the activity_password_guset_list layout under a ConstraintLayout root and exposes five
 * typed children: an add button, a nested ConstraintLayout, a list, a SwipeRefreshLayout and a
 * toolbar. inflate passes the root to bind, which resolves each id in turn and builds the binding
 * only when all five exist; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityPasswordGusetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton add;

  /**
   * A second ConstraintLayout inside the layout; it is a different view from rootView, which is
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout addView;

  @NonNull
  public final ListView list;

  @NonNull
  public final SwipeRefreshLayout sr;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityPasswordGusetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton add, @NonNull ConstraintLayout addView, @NonNull ListView list,
      @NonNull SwipeRefreshLayout sr, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.addView = addView;
    this.list = list;
    this.sr = sr;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordGusetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordGusetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; a true attachToParent then adds
    // it to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_password_guset_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordGusetListBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // If add_view and list are both missing, the block exits at add_view and the exception names
    // only that id.
    missingId: {
      id = R.id.add;
      AppCompatButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add_view;
      ConstraintLayout addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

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
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; a root of any other type throws ClassCastException
      // here even after all five lookups succeed.
      return new ActivityPasswordGusetListBinding((ConstraintLayout) rootView, add, addView, list,
          sr, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
