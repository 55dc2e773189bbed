/*
 * Binds the dialog_dell_user layout: a ConstraintLayout root with two AppCompatButtons, esc and
 * ok, and one TextView, message. inflate creates the tree from the layout resource and hands it to
 * bind. bind checks esc, message and ok in that order and either returns a fully populated
 * instance or throws a NullPointerException naming the first id it could not find.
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

public final class DialogDellUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed AppCompatButton here, while the same esc id is bound as an ImageView in
   * DialogBleBinding, DialogDebugBinding and DialogGuestTypeBinding. The id is shared, but each
   * binding casts it to its own layout's type.
   */
  @NonNull
  public final AppCompatButton esc;

  @NonNull
  public final TextView message;

  @NonNull
  public final AppCompatButton ok;

  private DialogDellUserBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton esc,
      @NonNull TextView message, @NonNull AppCompatButton ok) {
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
  public static DialogDellUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDellUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dell_user, parent, false);
    if (attachToParent) {
      // parent is used only on this branch, so null is accepted whenever attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDellUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.esc;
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

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new DialogDellUserBinding((ConstraintLayout) rootView, esc, message, ok);
    }
    // Example: with esc and message present but ok missing, id ends as R.id.ok, and the message
    // names ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
