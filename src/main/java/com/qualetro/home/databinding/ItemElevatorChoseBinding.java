/*
 * Holds direct references to a LinearLayout row inflated from item_elevator_chose and to its three
 * TextViews, so callers reach them without repeated ID searches. Either inflate overload builds
 * the view tree and passes it to bind. bind looks up each child by ID and constructs the object
 * only when all three are present; otherwise it throws before any instance exists.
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

public final class ItemElevatorChoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView elevatorState;

  @NonNull
  public final TextView remark;

  private ItemElevatorChoseBinding(@NonNull LinearLayout rootView, @NonNull TextView addressName,
      @NonNull TextView elevatorState, @NonNull TextView remark) {
    this.rootView = rootView;
    this.addressName = addressName;
    this.elevatorState = elevatorState;
    this.remark = remark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElevatorChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElevatorChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters without attaching the
    // view; attachment happens below only on request, and then parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_elevator_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElevatorChoseBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each lookup, so breaking out of this block leaves it at
    // the first ID not found, which the error message then names.
    missingId: {
      id = R.id.address_name;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.elevator_state;
      TextView elevatorState = ViewBindings.findChildViewById(rootView, id);
      if (elevatorState == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout.
      return new ItemElevatorChoseBinding((LinearLayout) rootView, addressName, elevatorState,
          remark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
