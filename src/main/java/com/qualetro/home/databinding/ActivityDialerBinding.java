/*
 * Inflates the activity_dialer layout and binds a button, an AppCompat text view and an edit text
 * under a RelativeLayout root. Either inflate overload inflates the layout and passes the root to
 * bind. bind resolves each id before the private constructor runs, so a built binding holds all
 * three views. A missing one makes it throw a NullPointerException naming that id.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ActivityDialerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button call;

  @NonNull
  public final AppCompatTextView identifierText;

  @NonNull
  public final EditText num;

  /**
   * Only bind calls this, after confirming that call, identifierText and num were all found.
   */
  private ActivityDialerBinding(@NonNull RelativeLayout rootView, @NonNull Button call,
      @NonNull AppCompatTextView identifierText, @NonNull EditText num) {
    this.rootView = rootView;
    this.call = call;
    this.identifierText = identifierText;
    this.num = num;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the result. A supplied parent still yields layout
    // parameters, and attaching is done below only on request.
    View root = inflater.inflate(R.layout.activity_dialer, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks to the error path after this block. The first missing id, checked in
    // the order call, identifier_text, num, is the one reported.
    missingId: {
      id = R.id.call;
      Button call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.identifier_text;
      // Bound from the id identifier_text, and cast on assignment, so a view there that is not an
      // AppCompatTextView throws a ClassCastException.
      AppCompatTextView identifierText = ViewBindings.findChildViewById(rootView, id);
      if (identifierText == null) {
        break missingId;
      }

      id = R.id.num;
      EditText num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws a ClassCastException.
      return new ActivityDialerBinding((RelativeLayout) rootView, call, identifierText, num);
    }
    // Yields the name as package:id/entry. For example, a missing num field is reported with a
    // name ending in ":id/num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
