/*
 * Wraps a LinearLayout inflated from item_footer_house that has no child views bound by ID, so the
 * holder exposes only its root. inflate creates and optionally attaches the layout; bind only
 * validates and casts it.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualetro.home.R;

public final class ItemFooterHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemFooterHouseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_footer_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterHouseBinding bind(@NonNull View rootView) {
    // Casting null to LinearLayout succeeds, so without this check bind would return a holder
    // whose getRoot yields null despite its NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFooterHouseBinding((LinearLayout) rootView);
  }
}
