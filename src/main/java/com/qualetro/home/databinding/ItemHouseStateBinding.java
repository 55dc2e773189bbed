/*
 * Binds a LinearLayout row from item_house_state to its address, addressInfo, housingState and
 * state TextViews. It uses the same four IDs, in the same order, as ItemHouseChoseBinding, so the
 * two differ only in which layout inflate loads. bind accepts any tree that holds these IDs under
 * a LinearLayout root.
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

public final class ItemHouseStateBinding implements ViewBinding {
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

  private ItemHouseStateBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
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
  public static ItemHouseStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_house_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseStateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id. If address and address_info are found but
    // housing_state is not, for example, the block is left early and housing_state is the ID
    // reported.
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

      return new ItemHouseStateBinding((LinearLayout) rootView, address, addressInfo, housingState,
          state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partly filled holder means callers never see null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
