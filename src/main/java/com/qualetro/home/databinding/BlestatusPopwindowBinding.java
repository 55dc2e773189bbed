/*
 * Binds the blestatus_popwindow layout, a ConstraintLayout whose single required child is a
 * RecyclerView with ID ble_list. inflate creates the tree and hands its root to bind, which either
 * wraps the root and the list or throws NullPointerException naming ble_list. Code that shows this
 * layout reaches the list through bleList and the root through getRoot.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class BlestatusPopwindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bleList;

  private BlestatusPopwindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bleList) {
    this.rootView = rootView;
    this.bleList = bleList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlestatusPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlestatusPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate result is the layout root because attachToRoot is false; a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.blestatus_popwindow, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlestatusPopwindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ble_list;
      // The view with this ID must be a RecyclerView, otherwise the typed assignment throws
      // ClassCastException.
      RecyclerView bleList = ViewBindings.findChildViewById(rootView, id);
      if (bleList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to work.
      return new BlestatusPopwindowBinding((ConstraintLayout) rootView, bleList);
    }
    // Reached only when ble_list was not found, as it is the one lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
