/*
 * Wraps the activity_edit_user layout in a holder of its LinearLayout root, two EditTexts and an
 * appcompat Toolbar. bind resolves et_sintrue, et_update and toolbar in that order. Both inflate
 * paths end in bind, so any change to the layout has to keep those ids and types.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

/**
 * Holds the views of R.layout.activity_edit_user. bind either finds every one or throws, so each
 * public field is non-null for the life of the instance. The root must be a LinearLayout.
 */
public final class ActivityEditUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSintrue;

  @NonNull
  public final EditText etUpdate;

  @NonNull
  public final Toolbar toolbar;

  /**
   * etSintrue and etUpdate share a type, so swapping them in a call still compiles and exchanges
   * the two fields.
   */
  private ActivityEditUserBinding(@NonNull LinearLayout rootView, @NonNull EditText etSintrue,
      @NonNull EditText etUpdate, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.etSintrue = etSintrue;
    this.etUpdate = etUpdate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and its own layout_ size attributes yield no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the return value is the layout root that bind needs, not parent.
    View root = inflater.inflate(R.layout.activity_edit_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.et_sintrue;
      EditText etSintrue = ViewBindings.findChildViewById(rootView, id);
      if (etSintrue == null) {
        break missingId;
      }

      id = R.id.et_update;
      EditText etUpdate = ViewBindings.findChildViewById(rootView, id);
      if (etUpdate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached once all three lookups return non-null; a root of another class throws
      // ClassCastException here.
      return new ActivityEditUserBinding((LinearLayout) rootView, etSintrue, etUpdate, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
