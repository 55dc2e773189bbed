/*
 * Binds a LinearLayout row from item_mac_door to two TextViews, macDeviceState and macName.
 * inflate builds the tree and optionally attaches it, then bind looks up mac_device_state before
 * mac_name. bind either returns the filled holder or throws naming the ID that was not found.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ItemMacDoorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView macDeviceState;

  @NonNull
  public final TextView macName;

  private ItemMacDoorBinding(@NonNull LinearLayout rootView, @NonNull TextView macDeviceState,
      @NonNull TextView macName) {
    this.rootView = rootView;
    this.macDeviceState = macDeviceState;
    this.macName = macName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMacDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMacDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately through addView rather than by the inflater, and a null parent
    // with attachToParent set makes that call throw.
    View root = inflater.inflate(R.layout.item_mac_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMacDoorBinding bind(@NonNull View rootView) {
    int id;
    // If both IDs are absent, only mac_device_state is reported, because the block exits at the
    // first null.
    missingId: {
      id = R.id.mac_device_state;
      TextView macDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (macDeviceState == null) {
        break missingId;
      }

      id = R.id.mac_name;
      TextView macName = ViewBindings.findChildViewById(rootView, id);
      if (macName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemMacDoorBinding((LinearLayout) rootView, macDeviceState, macName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
