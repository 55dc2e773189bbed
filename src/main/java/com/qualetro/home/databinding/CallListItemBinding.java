/*
 * Binds the call_list_item layout, a LinearLayout row holding an ImageView with ID
 * mac_device_signal and TextViews with IDs mac_device_state and mac_name. inflate builds the row
 * and passes its root to bind, which can also be called on an existing row from this layout. bind
 * checks the three children in a fixed order and throws NullPointerException for the first missing
 * one, so any returned binding has every field non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class CallListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView macDeviceSignal;

  @NonNull
  public final TextView macDeviceState;

  @NonNull
  public final TextView macName;

  private CallListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView macDeviceSignal,
      @NonNull TextView macDeviceState, @NonNull TextView macName) {
    this.rootView = rootView;
    this.macDeviceSignal = macDeviceSignal;
    this.macDeviceState = macDeviceState;
    this.macName = macName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the row root, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.call_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is mac_device_signal, mac_device_state, mac_name; id tracks the current lookup so the
    // thrown message names the first absent view.
    missingId: {
      id = R.id.mac_device_signal;
      ImageView macDeviceSignal = ViewBindings.findChildViewById(rootView, id);
      if (macDeviceSignal == null) {
        break missingId;
      }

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

      // The root cast requires a LinearLayout; another root type throws ClassCastException.
      return new CallListItemBinding((LinearLayout) rootView, macDeviceSignal, macDeviceState,
          macName);
    }
    // For example, with only mac_name missing, the first two lookups succeed and id holds
    // R.id.mac_name when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
