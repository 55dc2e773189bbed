/*
 * Holds typed references to the seventeen required views of the activity_add_face layout, with a
 * ConstraintLayout at its root. The inflate overloads build the tree and pass its root to bind,
 * which looks up each view by id in a fixed order. Only when all are found is the private
 * constructor called; the first absent view ends bind with a NullPointerException carrying that
 * view's resource name. Callers then use the public fields, and getRoot returns the root to hand
 * to setContentView or a container.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityAddFaceBinding implements ViewBinding {
  /**
   * The view given to bind, kept as ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton children;

  /**
   * Despite its name, this is a ConstraintLayout found under the root, not an android Context.
   */
  @NonNull
  public final ConstraintLayout context;

  @NonNull
  public final CardView faceView;

  @NonNull
  public final AppCompatButton finish;

  @NonNull
  public final AppCompatEditText idcard;

  @NonNull
  public final TextView identityTitle;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final ImageView line3;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final RadioButton oneself;

  /**
   * Unrelated to the ViewGroup parameter named parent in inflate: that method is static and sees
   * only its argument.
   */
  @NonNull
  public final RadioButton parent;

  @NonNull
  public final TextView tip;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView typeTitle;

  /**
   * Each argument has already been null-checked by bind; the constructor only stores them and does
   * no lookups itself.
   */
  private ActivityAddFaceBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton children,
      @NonNull ConstraintLayout context, @NonNull CardView faceView, @NonNull AppCompatButton finish,
      @NonNull AppCompatEditText idcard, @NonNull TextView identityTitle,
      @NonNull ImageView ivFace, @NonNull ImageView line1, @NonNull ImageView line2,
      @NonNull ImageView line3, @NonNull AppCompatEditText name, @NonNull TextView nameTitle,
      @NonNull RadioButton oneself, @NonNull RadioButton parent, @NonNull TextView tip,
      @NonNull MaterialToolbar toolbar, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.children = children;
    this.context = context;
    this.faceView = faceView;
    this.finish = finish;
    this.idcard = idcard;
    this.identityTitle = identityTitle;
    this.ivFace = ivFace;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.name = name;
    this.nameTitle = nameTitle;
    this.oneself = oneself;
    this.parent = parent;
    this.tip = tip;
    this.toolbar = toolbar;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the returned root
    // has no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attaching is done below only when asked, which
    // needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_add_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFaceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The order of these blocks fixes which id the error names; with name and tip both missing, id
    // is R.id.name when the break is taken.
    missingId: {
      id = R.id.children;
      RadioButton children = ViewBindings.findChildViewById(rootView, id);
      if (children == null) {
        break missingId;
      }

      id = R.id.context;
      ConstraintLayout context = ViewBindings.findChildViewById(rootView, id);
      if (context == null) {
        break missingId;
      }

      id = R.id.face_view;
      CardView faceView = ViewBindings.findChildViewById(rootView, id);
      if (faceView == null) {
        break missingId;
      }

      id = R.id.finish;
      AppCompatButton finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.idcard;
      AppCompatEditText idcard = ViewBindings.findChildViewById(rootView, id);
      if (idcard == null) {
        break missingId;
      }

      id = R.id.identity_title;
      TextView identityTitle = ViewBindings.findChildViewById(rootView, id);
      if (identityTitle == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      ImageView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.oneself;
      RadioButton oneself = ViewBindings.findChildViewById(rootView, id);
      if (oneself == null) {
        break missingId;
      }

      id = R.id.parent;
      RadioButton parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The found view is cast to the declared type at assignment, so an element of another class
      // under this id gives ClassCastException rather than a break.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root must itself be a
      // ConstraintLayout for this cast.
      return new ActivityAddFaceBinding((ConstraintLayout) rootView, children, context, faceView,
          finish, idcard, identityTitle, ivFace, line1, line2, line3, name, nameTitle, oneself,
          parent, tip, toolbar, typeTitle);
    }
    // id still holds the value of the lookup that failed, which getResourceName turns into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
