/*
 * Gives a form screen typed access to its six views: two text fields, a check box, a button, a
 * label and the toolbar. inflate builds R.layout.activity_invitation and calls bind, which finds
 * each view under the root by id and passes all six to the private constructor. After that the
 * instance only hands out those references, and getRoot returns the layout itself.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of R.layout.activity_invitation. bind either finds every one or throws, so each
 * public field is non-null for the life of the instance. The root must be a ConstraintLayout.
 */
public final class ActivityInvitationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final CheckBox family;

  @NonNull
  public final AppCompatButton invitation;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityInvitationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull CheckBox family, @NonNull AppCompatButton invitation, @NonNull EditText name,
      @NonNull EditText phone, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.address = address;
    this.family = family;
    this.invitation = invitation;
    this.name = name;
    this.phone = phone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, because it has no
    // parent type to build layout parameters for. Use the three-argument form with a parent to
    // keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The parent still supplies layout parameters, and
    // the explicit addView attaches only when asked.
    View root = inflater.inflate(R.layout.activity_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The six lookups go in field order, address first. The first miss breaks out with id still
    // set to that view, so later views are not searched.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.family;
      CheckBox family = ViewBindings.findChildViewById(rootView, id);
      if (family == null) {
        break missingId;
      }

      id = R.id.invitation;
      AppCompatButton invitation = ViewBindings.findChildViewById(rootView, id);
      if (invitation == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; anything else throws
      // ClassCastException here.
      return new ActivityInvitationBinding((ConstraintLayout) rootView, address, family, invitation,
          name, phone, toolbar);
    }
    // With name missing, for example, the message ends in com.qualetro.home:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
