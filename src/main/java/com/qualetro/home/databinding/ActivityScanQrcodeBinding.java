/*
 * Holds direct references to the scan screen's check box, camera surface, toolbar, result text and
 * finder overlay, so callers need not look views up again. Either inflate overload reads the
 * layout and hands its root to bind. bind resolves each child id in turn and builds the instance
 * only when every lookup succeeds; otherwise it throws an exception naming the first id it could
 * not find. Fields are final, so nothing changes after construction.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.qualetro.home.videogo.scan.main.ViewfinderView;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityScanQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox ckbLight;

  @NonNull
  public final ConstraintLayout fltLayout;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityScanQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox ckbLight,
      @NonNull ConstraintLayout fltLayout, @NonNull SurfaceView previewView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView txtResult,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.ckbLight = ckbLight;
    this.fltLayout = fltLayout;
    this.previewView = previewView;
    this.toolbar = toolbar;
    this.txtResult = txtResult;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller must place getRoot into a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the parent supply layout params, yet the call
    // returns the layout's own root, which bind needs. Attaching happens separately below. A true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_scan_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id still holding the view just tried, so the message
    // below names that view. For example, a layout without preview_view leaves id at
    // R.id.preview_view.
    missingId: {
      id = R.id.ckbLight;
      CheckBox ckbLight = ViewBindings.findChildViewById(rootView, id);
      if (ckbLight == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, but only after
      // ckbLight has been found.
      ConstraintLayout fltLayout = (ConstraintLayout) rootView;

      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new ActivityScanQrcodeBinding((ConstraintLayout) rootView, ckbLight, fltLayout,
          previewView, toolbar, txtResult, viewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
