/*
 * Binds a LinearLayout row from item_house_chose to four TextViews: address, addressInfo,
 * housingState and state. inflate produces the tree and passes it to bind. bind resolves the four
 * IDs in that order and builds the holder only if all exist; otherwise it throws with the first
 * missing ID's resource name.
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

public final class ItemHouseChoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressInfo;

  @NonNull
  public final TextView housingState;

  @NonNull
  public final TextView state;

  private ItemHouseChoseBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView addressInfo, @NonNull TextView housingState, @NonNull TextView state) {
    this.rootView = rootView;
    this.address = address;
    this.addressInfo = addressInfo;
    this.housingState = housingState;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here; the manual addView below
    // attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_house_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseChoseBinding bind(@NonNull View rootView) {
    int id;
    // bind checks IDs, not which layout the tree came from, so any view tree carrying these four
    // IDs under a LinearLayout root can be bound.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_info;
      TextView addressInfo = ViewBindings.findChildViewById(rootView, id);
      if (addressInfo == null) {
        break missingId;
      }

      id = R.id.housing_state;
      TextView housingState = ViewBindings.findChildViewById(rootView, id);
      if (housingState == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Every field is non-null at this point because each null result left the block early.
      return new ItemHouseChoseBinding((LinearLayout) rootView, address, addressInfo, housingState,
          state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
