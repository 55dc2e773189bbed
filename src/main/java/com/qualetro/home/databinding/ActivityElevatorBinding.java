/*
 * Wraps the activity_elevator layout in a holder of its ConstraintLayout root and six children:
 * two TextViews, an ImageView, a LinearLayout, a MaterialToolbar and a ViewPager. Both inflate
 * overloads end in bind, which runs the six lookups in a fixed order, address through view_pager,
 * and throws naming the first id not found. The holder itself only stores the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qualetro.home.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of R.layout.activity_elevator. bind either finds every one or throws, so each
 * public field is non-null for the life of the instance. The root must be a ConstraintLayout.
 */
public final class ActivityElevatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView more;

  /**
   * Typed as LinearLayout, so R.id.tab must be a LinearLayout or a subclass in the layout.
   */
  @NonNull
  public final LinearLayout tab;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * This is the androidx.viewpager ViewPager class; a ViewPager2 or any other pager under
   * view_pager would fail the cast in bind.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * address and title are both TextView, so swapping them in a call still compiles.
   */
  private ActivityElevatorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull ImageView more, @NonNull LinearLayout tab, @NonNull TextView title,
      @NonNull MaterialToolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.address = address;
    this.more = more;
    this.tab = tab;
    this.title = title;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElevatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElevatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so bind gets the layout root rather than the parent that an attaching
    // inflate returns.
    View root = inflater.inflate(R.layout.activity_elevator, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElevatorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // For a layout with address, more and tab but no title, three lookups pass and the message
    // names title; toolbar and view_pager are not searched.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.tab;
      LinearLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all six lookups succeed.
      return new ActivityElevatorBinding((ConstraintLayout) rootView, address, more, tab, title,
          toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
