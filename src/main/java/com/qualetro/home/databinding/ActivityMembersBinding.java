/*
 * Binds the activity_members layout to one object exposing nine typed views under a
 * ConstraintLayout root, among them a ListView, a SwipeRefreshLayout and a MaterialToolbar.
 * inflate inflates without attaching, adds the root to a parent if asked, and hands it to bind.
 * bind resolves the nine ids in order and builds the binding only when each is present; otherwise
 * it throws with the first missing id's name.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton add;

  @NonNull
  public final RelativeLayout addView;

  @NonNull
  public final TextView address;

  @NonNull
  public final RelativeLayout addressView;

  @NonNull
  public final ListView list;

  @NonNull
  public final ImageView oval1;

  @NonNull
  public final ImageView oval2;

  @NonNull
  public final SwipeRefreshLayout sr;

  /**
   * Typed MaterialToolbar here, while the mask binding uses the appcompat Toolbar under the same
   * toolbar id. Each binding's field follows its own layout, so the shared id name does not make
   * the two interchangeable.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so only bind creates instances; each argument comes from a successful lookup, which
   * keeps every public field non-null.
   */
  private ActivityMembersBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton add,
      @NonNull RelativeLayout addView, @NonNull TextView address,
      @NonNull RelativeLayout addressView, @NonNull ListView list, @NonNull ImageView oval1,
      @NonNull ImageView oval2, @NonNull SwipeRefreshLayout sr, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.addView = addView;
    this.address = address;
    this.addressView = addressView;
    this.list = list;
    this.oval1 = oval1;
    this.oval2 = oval2;
    this.sr = sr;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the returned view is this layout's ConstraintLayout root, which bind
    // later casts; passing true would return parent instead.
    View root = inflater.inflate(R.layout.activity_members, parent, false);
    if (attachToParent) {
      // Added before bind runs, so if bind then throws, root is already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembersBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block ends either by returning the finished binding or with a break, after which id
    // names the view not found. For example, if only oval_2 is missing, the checks pass through
    // oval_1 and break with id set to R.id.oval_2.
    missingId: {
      id = R.id.add;
      AppCompatButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add_view;
      RelativeLayout addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_view;
      RelativeLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.oval_1;
      ImageView oval1 = ViewBindings.findChildViewById(rootView, id);
      if (oval1 == null) {
        break missingId;
      }

      id = R.id.oval_2;
      ImageView oval2 = ViewBindings.findChildViewById(rootView, id);
      if (oval2 == null) {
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

      // The root cast is the one check bind does not guard with a lookup: a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view exception.
      return new ActivityMembersBinding((ConstraintLayout) rootView, add, addView, address,
          addressView, list, oval1, oval2, sr, toolbar);
    }
    // getResourceName turns the stored id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
