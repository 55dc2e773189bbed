/*
 * Binds the ble_status_list_item layout, a LinearLayout holding two TextViews with IDs bleCardMac
 * and bleCardStatus, to typed fields. The inflate overloads build the view tree and pass its root
 * to bind. bind finds both children or throws NullPointerException with the name of the first
 * missing one, so a returned binding always has both fields set.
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

public final class BleStatusListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bleCardMac;

  @NonNull
  public final TextView bleCardStatus;

  private BleStatusListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bleCardMac,
      @NonNull TextView bleCardStatus) {
    this.rootView = rootView;
    this.bleCardMac = bleCardMac;
    this.bleCardStatus = bleCardStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleStatusListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the row has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleStatusListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row itself, which bind needs; attaching, if
    // asked for, is done by addView below.
    View root = inflater.inflate(R.layout.ble_status_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleStatusListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks bleCardMac first and then bleCardStatus; id keeps whichever ID was looked up last so
    // the error can name it.
    missingId: {
      id = R.id.bleCardMac;
      TextView bleCardMac = ViewBindings.findChildViewById(rootView, id);
      if (bleCardMac == null) {
        break missingId;
      }

      id = R.id.bleCardStatus;
      TextView bleCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (bleCardStatus == null) {
        break missingId;
      }

      // The cast assumes the row root is a LinearLayout and throws ClassCastException otherwise.
      return new BleStatusListItemBinding((LinearLayout) rootView, bleCardMac, bleCardStatus);
    }
    // Only reached after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
