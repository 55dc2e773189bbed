/*
 * Binds R.layout.smart_spark_item, a LinearLayout row with five TextViews whose ids are checname,
 * numberplate, parkingtime, paymount and paytime. A caller inflates or binds a row once and then
 * writes text through the public fields; bind guarantees every field is non-null, or throws before
 * an instance exists.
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

@SuppressWarnings("unused")
public final class SmartSparkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checname;

  @NonNull
  public final TextView numberplate;

  @NonNull
  public final TextView parkingtime;

  @NonNull
  public final TextView paymount;

  @NonNull
  public final TextView paytime;

  /**
   * Takes the five TextViews in the same order bind finds them; swapping two TextView arguments
   * would still compile, so the order here must match the call in bind.
   */
  private SmartSparkItemBinding(@NonNull LinearLayout rootView, @NonNull TextView checname,
      @NonNull TextView numberplate, @NonNull TextView parkingtime, @NonNull TextView paymount,
      @NonNull TextView paytime) {
    this.rootView = rootView;
    this.checname = checname;
    this.numberplate = numberplate;
    this.parkingtime = parkingtime;
    this.paymount = paymount;
    this.paytime = paytime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartSparkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartSparkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at inflation; the view is added to it
    // below just when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.smart_spark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartSparkItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If, say, parkingtime is missing, checname and numberplate are found, id becomes
    // R.id.parkingtime, the break skips paymount and paytime, and the message carries
    // parkingtime's full resource name.
    missingId: {
      id = R.id.checname;
      TextView checname = ViewBindings.findChildViewById(rootView, id);
      if (checname == null) {
        break missingId;
      }

      id = R.id.numberplate;
      TextView numberplate = ViewBindings.findChildViewById(rootView, id);
      if (numberplate == null) {
        break missingId;
      }

      id = R.id.parkingtime;
      TextView parkingtime = ViewBindings.findChildViewById(rootView, id);
      if (parkingtime == null) {
        break missingId;
      }

      id = R.id.paymount;
      TextView paymount = ViewBindings.findChildViewById(rootView, id);
      if (paymount == null) {
        break missingId;
      }

      id = R.id.paytime;
      TextView paytime = ViewBindings.findChildViewById(rootView, id);
      if (paytime == null) {
        break missingId;
      }

      return new SmartSparkItemBinding((LinearLayout) rootView, checname, numberplate, parkingtime,
          paymount, paytime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
