/*
 * Inflates or binds the activity_park_car layout and exposes its seven named children as typed
 * final fields under a LinearLayout root. inflate hands the new root to bind, which looks up each
 * child by id and constructs the binding only once all are found; the first absent id ends in a
 * NullPointerException naming it.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ActivityParkCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView carlist;

  @NonNull
  public final SwipeRefreshLayout sr;

  /**
   * This is the appcompat Toolbar, not the MaterialToolbar used by the other bindings here, so
   * Material-only toolbar methods are not available through it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txLicensehint;

  @NonNull
  public final TextView txMycar;

  @NonNull
  public final TextView txPayment;

  @NonNull
  public final TextView txScan;

  private ActivityParkCarBinding(@NonNull LinearLayout rootView, @NonNull ListView carlist,
      @NonNull SwipeRefreshLayout sr, @NonNull Toolbar toolbar, @NonNull TextView txLicensehint,
      @NonNull TextView txMycar, @NonNull TextView txPayment, @NonNull TextView txScan) {
    this.rootView = rootView;
    this.carlist = carlist;
    this.sr = sr;
    this.toolbar = toolbar;
    this.txLicensehint = txLicensehint;
    this.txMycar = txMycar;
    this.txPayment = txPayment;
    this.txScan = txScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout's own root, which bind
    // needs; attachment, when asked for, happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_park_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkCarBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // Lookups run carlist, sr, toolbar, then the four text views; if sr and tx_scan are both
    // missing, id is left at R.id.sr and only sr is named in the error.
    missingId: {
      id = R.id.carlist;
      ListView carlist = ViewBindings.findChildViewById(rootView, id);
      if (carlist == null) {
        break missingId;
      }

      id = R.id.sr;
      SwipeRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tx_licensehint;
      TextView txLicensehint = ViewBindings.findChildViewById(rootView, id);
      if (txLicensehint == null) {
        break missingId;
      }

      id = R.id.tx_mycar;
      TextView txMycar = ViewBindings.findChildViewById(rootView, id);
      if (txMycar == null) {
        break missingId;
      }

      id = R.id.tx_payment;
      TextView txPayment = ViewBindings.findChildViewById(rootView, id);
      if (txPayment == null) {
        break missingId;
      }

      id = R.id.tx_scan;
      TextView txScan = ViewBindings.findChildViewById(rootView, id);
      if (txScan == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; a different root type
      // throws ClassCastException here after every child was found.
      return new ActivityParkCarBinding((LinearLayout) rootView, carlist, sr, toolbar,
          txLicensehint, txMycar, txPayment, txScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
