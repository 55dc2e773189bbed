/*
 * Binds the activity_n_talk_list layout: inflate builds the tree and hands its root to bind, which
 * finds the list view and toolbar under it and stores them with the LinearLayout root in a holder
 * whose fields never change.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ActivityNTalkListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvMacDoor;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNTalkListBinding(@NonNull LinearLayout rootView, @NonNull ListView lvMacDoor,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.lvMacDoor = lvMacDoor;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNTalkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNTalkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate returns the layout's own root because attachToRoot is false; attaching is done by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_n_talk_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNTalkListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // lv_mac_door is checked before toolbar, so when both are absent the exception names only
      // lv_mac_door.
      id = R.id.lv_mac_door;
      ListView lvMacDoor = ViewBindings.findChildViewById(rootView, id);
      if (lvMacDoor == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout makes this cast throw ClassCastException.
      return new ActivityNTalkListBinding((LinearLayout) rootView, lvMacDoor, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
