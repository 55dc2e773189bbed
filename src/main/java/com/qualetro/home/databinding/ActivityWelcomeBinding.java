/*
 * Binds the activity_welcome layout's logo image, name text and two LinearLayout containers to
 * typed fields, and also exposes its root ConstraintLayout. bind looks up the four children by id
 * in a fixed order and stops at the first absent one. It builds the holder only when all four are
 * present. The root is reachable both through getRoot and through relLayout, and both refer to the
 * same object.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appLogo;

  @NonNull
  public final TextView appName;

  @NonNull
  public final LinearLayout end;

  @NonNull
  public final LinearLayout end1;

  /**
   * Not looked up by id: bind assigns the root view itself, so relLayout == getRoot().
   */
  @NonNull
  public final ConstraintLayout relLayout;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appLogo, @NonNull TextView appName, @NonNull LinearLayout end,
      @NonNull LinearLayout end1, @NonNull ConstraintLayout relLayout) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appName = appName;
    this.end = end;
    this.end1 = end1;
    this.relLayout = relLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params sized for that
    // parent, while bind still receives the root itself. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_logo;
      AppCompatImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.end;
      LinearLayout end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      // Looked up as end_1 and stored in end1; the field name drops the underscore.
      id = R.id.end_1;
      LinearLayout end1 = ViewBindings.findChildViewById(rootView, id);
      if (end1 == null) {
        break missingId;
      }

      // Needs no lookup and no null check, so it can never reach the missing-view branch. If the
      // root is not a ConstraintLayout, this cast throws a ClassCastException instead.
      ConstraintLayout relLayout = (ConstraintLayout) rootView;

      return new ActivityWelcomeBinding((ConstraintLayout) rootView, appLogo, appName, end, end1,
          relLayout);
    }
    // Reached only through a break, with id naming the first view not found. For example, it names
    // app_name when app_logo was present but app_name was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
