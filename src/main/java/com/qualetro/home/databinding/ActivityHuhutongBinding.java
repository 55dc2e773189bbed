/*
 * Wraps the activity_huhutong layout in a holder of its LinearLayout root and sixteen children:
 * ten Buttons btn0 to btn9, three more Buttons, an EditText, one further Button and a
 * MaterialToolbar. Both inflate overloads end in bind, which does sixteen lookups in declaration
 * order and either constructs the holder or throws naming the first id not found. The holder only
 * stores views; it adds no listeners and reads no text.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of R.layout.activity_huhutong. bind either finds every one or throws, so each
 * public field is non-null for the life of the instance. The root must be a LinearLayout.
 */
public final class ActivityHuhutongBinding implements ViewBinding {
  /**
   * Private because getRoot hands it out, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn6;

  @NonNull
  public final Button btn7;

  @NonNull
  public final Button btn8;

  @NonNull
  public final Button btn9;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnJin;

  @NonNull
  public final Button btnXin;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final Button huhuvideo;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Fourteen parameters are Button, so a swapped pair in the call below still compiles and binds
   * one button to the other's field. Keep the order btn0 to btn9, then btnCancel, btnJin, btnXin.
   */
  private ActivityHuhutongBinding(@NonNull LinearLayout rootView, @NonNull Button btn0,
      @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btn4,
      @NonNull Button btn5, @NonNull Button btn6, @NonNull Button btn7, @NonNull Button btn8,
      @NonNull Button btn9, @NonNull Button btnCancel, @NonNull Button btnJin,
      @NonNull Button btnXin, @NonNull EditText edtNumber, @NonNull Button huhuvideo,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnCancel = btnCancel;
    this.btnJin = btnJin;
    this.btnXin = btnXin;
    this.edtNumber = edtNumber;
    this.huhuvideo = huhuvideo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuhutongBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root stays detached, and its own layout_ size attributes give
    // no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuhutongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so bind gets the layout root; an attaching inflate would return parent
    // instead.
    View root = inflater.inflate(R.layout.activity_huhutong, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuhutongBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Sixteen lookups run in order and stop at the first miss. If btn5 is missing, btn0 to btn4
    // are found, id is R.id.btn5 when the block breaks, and the ten later ids are never searched.
    missingId: {
      id = R.id.btn0;
      Button btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      Button btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      Button btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      Button btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      Button btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      Button btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      // The ids mix styles: btnCancel, btn_jin, btnXin and edtNumber. Fields match them with
      // underscores folded into camel case, so btn_jin becomes btnJin while btnXin stays as
      // written. Renaming an id in the layout means changing both the lookup and the field.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_jin;
      Button btnJin = ViewBindings.findChildViewById(rootView, id);
      if (btnJin == null) {
        break missingId;
      }

      id = R.id.btnXin;
      Button btnXin = ViewBindings.findChildViewById(rootView, id);
      if (btnXin == null) {
        break missingId;
      }

      // Typed EditText, so this id must be an EditText or a subclass; any other class throws
      // ClassCastException here.
      id = R.id.edtNumber;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.huhuvideo;
      Button huhuvideo = ViewBindings.findChildViewById(rootView, id);
      if (huhuvideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen views exist; the LinearLayout cast is the last check.
      return new ActivityHuhutongBinding((LinearLayout) rootView, btn0, btn1, btn2, btn3, btn4,
          btn5, btn6, btn7, btn8, btn9, btnCancel, btnJin, btnXin, edtNumber, huhuvideo, toolbar);
    }
    // getResourceName turns the failed int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
