/*
 * Binds a LinearLayout row from item_members to an AppCompatImageView named del and four
 * TextViews: isme, name, phone and type. inflate creates the tree, optionally attaches it, and
 * hands it to bind. bind checks the five IDs in that order and constructs the holder only when
 * every one is found; otherwise it throws a NullPointerException naming the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ItemMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView del;

  @NonNull
  public final TextView isme;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView type;

  private ItemMembersBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView del,
      @NonNull TextView isme, @NonNull TextView name, @NonNull TextView phone,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.del = del;
    this.isme = isme;
    this.name = name;
    this.phone = phone;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent-specific layout parameters apply while keeping
    // attachment under this method's control.
    View root = inflater.inflate(R.layout.item_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembersBinding bind(@NonNull View rootView) {
    int id;
    // For example, with del and isme present but name missing, id ends at R.id.name and the
    // message carries that resource's name; phone and type are not checked at all.
    missingId: {
      id = R.id.del;
      AppCompatImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.isme;
      TextView isme = ViewBindings.findChildViewById(rootView, id);
      if (isme == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemMembersBinding((LinearLayout) rootView, del, isme, name, phone, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
