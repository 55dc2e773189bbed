/*
 * Wraps the activity_guest_time layout in typed fields: two LinearLayouts, four TextViews for the
 * time rows, an address TextView, an AppCompatButton and a MaterialToolbar. The inflate overloads
 * create the views and hand the root to bind. bind looks up the nine ids in declaration order and
 * builds the object only if every lookup succeeds. Otherwise it reports the first missing id by
 * name through a NullPointerException.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityGuestTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Bound under the id address_view, which is separate from the address TextView; both must exist
   * in the layout.
   */
  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final TextView timeEndTitle;

  @NonNull
  public final TextView timeStart;

  @NonNull
  public final TextView timeStartTitle;

  @NonNull
  public final LinearLayout timeStartView;

  /**
   * Typed as MaterialToolbar, so a layout whose toolbar id belongs to a plain Toolbar fails the
   * cast in bind.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private; instances come only from bind after every argument has been checked for null.
   */
  private ActivityGuestTimeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout addressView, @NonNull AppCompatButton submit,
      @NonNull TextView timeEnd, @NonNull TextView timeEndTitle, @NonNull TextView timeStart,
      @NonNull TextView timeStartTitle, @NonNull LinearLayout timeStartView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.address = address;
    this.addressView = addressView;
    this.submit = submit;
    this.timeEnd = timeEnd;
    this.timeEndTitle = timeEndTitle;
    this.timeStart = timeStart;
    this.timeStartTitle = timeStartTitle;
    this.timeStartView = timeStartView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuestTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuestTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, and parent only supplies layout
    // parameters. Attaching is done by hand afterwards, and a true attachToParent with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.activity_guest_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuestTimeBinding bind(@NonNull View rootView) {
    int id;
    // Exits this block on the first null lookup, with id still set to the id that failed.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_view;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.time_end;
      TextView timeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.time_end_title;
      TextView timeEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeEndTitle == null) {
        break missingId;
      }

      id = R.id.time_start;
      TextView timeStart = ViewBindings.findChildViewById(rootView, id);
      if (timeStart == null) {
        break missingId;
      }

      id = R.id.time_start_title;
      TextView timeStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeStartTitle == null) {
        break missingId;
      }

      id = R.id.time_start_view;
      // Looked up under time_start_view, so it differs from the timeStart TextView bound above it.
      LinearLayout timeStartView = ViewBindings.findChildViewById(rootView, id);
      if (timeStartView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments are positional, and five TextViews share a type, so their order must match the
      // constructor.
      return new ActivityGuestTimeBinding((ConstraintLayout) rootView, address, addressView, submit,
          timeEnd, timeEndTitle, timeStart, timeStartTitle, timeStartView, toolbar);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
