/*
 * Binds the four required children of the activity_ble_card layout, an ImageView, two TextViews
 * and a Toolbar, under a ConstraintLayout root. inflate builds the tree and passes it to bind,
 * which checks the ids in order and builds the binding only if all are found, otherwise throwing a
 * NullPointerException naming the first missing one.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ActivityBleCardBinding implements ViewBinding {
  /**
   * The view bind received, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activeBleCard;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tipInfo;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBleCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activeBleCard, @NonNull TextView textView7, @NonNull TextView tipInfo,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activeBleCard = activeBleCard;
    this.textView7 = textView7;
    this.tipInfo = tipInfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the root to parent directly, so parent must be non-null then.
    View root = inflater.inflate(R.layout.activity_ble_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // With tip_info and toolbar both absent, id is R.id.tip_info at the break, so that name
    // appears in the message.
    missingId: {
      id = R.id.activeBleCard;
      ImageView activeBleCard = ViewBindings.findChildViewById(rootView, id);
      if (activeBleCard == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tip_info;
      TextView tipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tipInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Cast requires the layout root to be a ConstraintLayout.
      return new ActivityBleCardBinding((ConstraintLayout) rootView, activeBleCard, textView7,
          tipInfo, toolbar);
    }
    // Runs only after a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
