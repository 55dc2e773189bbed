/*
 * Binds the activity_mask layout to an object holding its Button, EditText, inner LinearLayout,
 * RecyclerView and Toolbar under a LinearLayout root. inflate builds the tree and passes it to
 * bind. bind looks up the five views in turn and either builds the binding or throws with the name
 * of the first missing id.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ActivityMaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMask;

  @NonNull
  public final EditText etMaskNum;

  @NonNull
  public final LinearLayout fkLl;

  @NonNull
  public final RecyclerView maskGridView;

  /**
   * Typed as the appcompat Toolbar, so the layout must use that class under this id, or the lookup
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityMaskBinding(@NonNull LinearLayout rootView, @NonNull Button btnMask,
      @NonNull EditText etMaskNum, @NonNull LinearLayout fkLl, @NonNull RecyclerView maskGridView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnMask = btnMask;
    this.etMaskNum = etMaskNum;
    this.fkLl = fkLl;
    this.maskGridView = maskGridView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the layout's own LinearLayout because attach is false here; if attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaskBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order btn_mask, et_maskNum, fk_ll, mask_gridView, toolbar; the first
      // one absent in that order is named in the exception.
      id = R.id.btn_mask;
      Button btnMask = ViewBindings.findChildViewById(rootView, id);
      if (btnMask == null) {
        break missingId;
      }

      id = R.id.et_maskNum;
      EditText etMaskNum = ViewBindings.findChildViewById(rootView, id);
      if (etMaskNum == null) {
        break missingId;
      }

      id = R.id.fk_ll;
      LinearLayout fkLl = ViewBindings.findChildViewById(rootView, id);
      if (fkLl == null) {
        break missingId;
      }

      id = R.id.mask_gridView;
      RecyclerView maskGridView = ViewBindings.findChildViewById(rootView, id);
      if (maskGridView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; rootView must itself be a LinearLayout for
      // this cast.
      return new ActivityMaskBinding((LinearLayout) rootView, btnMask, etMaskNum, fkLl,
          maskGridView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
