/*
 * Binds the dialog_agreement layout, a ConstraintLayout with two AppCompatButtons (esc and sure),
 * two TextViews (message and title) and a Guideline with ID gl. inflate builds the tree and hands
 * its root to bind, which finds each child in the order esc, gl, message, sure, title. A missing
 * child stops bind at once with a NullPointerException naming it, so any returned binding has
 * every field non-null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton esc;

  /**
   * The Guideline is a view in the hierarchy, so it is found by ID like the other children, and
   * its absence also makes bind throw.
   */
  @NonNull
  public final Guideline gl;

  @NonNull
  public final TextView message;

  @NonNull
  public final AppCompatButton sure;

  @NonNull
  public final TextView title;

  private DialogAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton esc,
      @NonNull Guideline gl, @NonNull TextView message, @NonNull AppCompatButton sure,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.esc = esc;
    this.gl = gl;
    this.message = message;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the dialog root that bind needs; a non-null parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so when a lookup returns null and breaks
    // out, the message below names that view.
    missingId: {
      id = R.id.esc;
      AppCompatButton esc = ViewBindings.findChildViewById(rootView, id);
      if (esc == null) {
        break missingId;
      }

      id = R.id.gl;
      // The view with ID gl must be a Guideline, or this typed assignment throws
      // ClassCastException.
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.sure;
      AppCompatButton sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogAgreementBinding((ConstraintLayout) rootView, esc, gl, message, sure,
          title);
    }
    // For example, with gl and title both missing, the block exits at gl, so only gl is reported
    // and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
