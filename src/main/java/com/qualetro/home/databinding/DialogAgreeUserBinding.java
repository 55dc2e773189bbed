/*
 * Binds the dialog_agree_user layout, a ConstraintLayout holding two AppCompatButtons with IDs esc
 * and ok and a TextView with ID message. The inflate overloads create the tree and pass its root
 * to bind. bind looks up esc, message and ok in that order and throws NullPointerException naming
 * the first one absent. The private constructor is called only from bind, so a returned binding
 * always has all three fields set.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class DialogAgreeUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton esc;

  @NonNull
  public final TextView message;

  @NonNull
  public final AppCompatButton ok;

  private DialogAgreeUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton esc, @NonNull TextView message, @NonNull AppCompatButton ok) {
    this.rootView = rootView;
    this.esc = esc;
    this.message = message;
    this.ok = ok;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreeUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the dialog root rather than the parent;
    // attaching is done below when asked.
    View root = inflater.inflate(R.layout.dialog_agree_user, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreeUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.esc;
      // The views with IDs esc and ok must be AppCompatButtons, or the typed assignments throw
      // ClassCastException.
      AppCompatButton esc = ViewBindings.findChildViewById(rootView, id);
      if (esc == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.ok;
      AppCompatButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogAgreeUserBinding((ConstraintLayout) rootView, esc, message, ok);
    }
    // For example, if only ok is missing, esc and message are found first and id holds R.id.ok
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
