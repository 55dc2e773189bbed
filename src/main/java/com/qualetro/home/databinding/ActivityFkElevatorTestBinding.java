/*
 * Gives typed access to the controls of the activity_fk_elevator_test layout. inflate expands the
 * layout, optionally attaches it, and passes the root to bind, which resolves twenty-nine
 * descendants and stores them with the ConstraintLayout root in one immutable holder. Most are
 * RadioButtons, with four groups, four TextViews and a toolbar. Two of the groups, rgCob and
 * rgMask, are typed as MultiRadioGroup rather than RadioGroup, so the views under those IDs must
 * be instances of it. Callers read the public final fields directly, and the holder has no other
 * state and no setters.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.qualetro.home.widget.MultiRadioGroup;

public final class ActivityFkElevatorTestBinding implements ViewBinding {
  /**
   * Returned by getRoot, and every other field is a descendant found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbCmdA;

  @NonNull
  public final RadioButton rbCmdB;

  @NonNull
  public final RadioButton rbCob1;

  @NonNull
  public final RadioButton rbCob2;

  @NonNull
  public final RadioButton rbCob3;

  @NonNull
  public final RadioButton rbCob4;

  @NonNull
  public final RadioButton rbCob5;

  @NonNull
  public final RadioButton rbCob6;

  @NonNull
  public final RadioButton rbCob7;

  @NonNull
  public final RadioButton rbCob8;

  @NonNull
  public final RadioButton rbIn;

  @NonNull
  public final RadioButton rbMask01;

  @NonNull
  public final RadioButton rbMask02;

  @NonNull
  public final RadioButton rbMask04;

  @NonNull
  public final RadioButton rbMask08;

  @NonNull
  public final RadioButton rbMask10;

  @NonNull
  public final RadioButton rbMask20;

  @NonNull
  public final RadioButton rbMask40;

  @NonNull
  public final RadioButton rbMask80;

  @NonNull
  public final RadioButton rbOut;

  /**
   * rgCallType and rgCmd are plain RadioGroup, while rgCob and rgMask are MultiRadioGroup. Calls
   * made through these fields are limited to the declared types.
   */
  @NonNull
  public final RadioGroup rgCallType;

  @NonNull
  public final RadioGroup rgCmd;

  @NonNull
  public final MultiRadioGroup rgCob;

  @NonNull
  public final MultiRadioGroup rgMask;

  /**
   * These TextViews keep their layout ID names, and the binding never sets their text.
   */
  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind can build an instance, and only after every lookup has succeeded. Twenty
   * of the parameters are RadioButtons, so a swapped argument in bind would still compile and
   * silently bind the wrong button. The argument list in bind must follow this parameter order
   * exactly.
   */
  private ActivityFkElevatorTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbCmdA, @NonNull RadioButton rbCmdB, @NonNull RadioButton rbCob1,
      @NonNull RadioButton rbCob2, @NonNull RadioButton rbCob3, @NonNull RadioButton rbCob4,
      @NonNull RadioButton rbCob5, @NonNull RadioButton rbCob6, @NonNull RadioButton rbCob7,
      @NonNull RadioButton rbCob8, @NonNull RadioButton rbIn, @NonNull RadioButton rbMask01,
      @NonNull RadioButton rbMask02, @NonNull RadioButton rbMask04, @NonNull RadioButton rbMask08,
      @NonNull RadioButton rbMask10, @NonNull RadioButton rbMask20, @NonNull RadioButton rbMask40,
      @NonNull RadioButton rbMask80, @NonNull RadioButton rbOut, @NonNull RadioGroup rgCallType,
      @NonNull RadioGroup rgCmd, @NonNull MultiRadioGroup rgCob, @NonNull MultiRadioGroup rgMask,
      @NonNull TextView textView11, @NonNull TextView textView17, @NonNull TextView textView26,
      @NonNull TextView textView29, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rbCmdA = rbCmdA;
    this.rbCmdB = rbCmdB;
    this.rbCob1 = rbCob1;
    this.rbCob2 = rbCob2;
    this.rbCob3 = rbCob3;
    this.rbCob4 = rbCob4;
    this.rbCob5 = rbCob5;
    this.rbCob6 = rbCob6;
    this.rbCob7 = rbCob7;
    this.rbCob8 = rbCob8;
    this.rbIn = rbIn;
    this.rbMask01 = rbMask01;
    this.rbMask02 = rbMask02;
    this.rbMask04 = rbMask04;
    this.rbMask08 = rbMask08;
    this.rbMask10 = rbMask10;
    this.rbMask20 = rbMask20;
    this.rbMask40 = rbMask40;
    this.rbMask80 = rbMask80;
    this.rbOut = rbOut;
    this.rgCallType = rgCallType;
    this.rgCmd = rgCmd;
    this.rgCob = rgCob;
    this.rgMask = rgMask;
    this.textView11 = textView11;
    this.textView17 = textView17;
    this.textView26 = textView26;
    this.textView29 = textView29;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFkElevatorTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFkElevatorTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params, and false defers attaching to the
    // explicit addView. That addView throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.activity_fk_elevator_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFkElevatorTestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block is the single failure exit: any failed lookup breaks past the return
    // straight to the throw, so a partly filled binding is never built.
    missingId: {
      // Lookups follow the field order. The first absent view stops the scan, so a view missing
      // later in the list is not reported until this earlier one exists.
      id = R.id.rb_cmd_a;
      RadioButton rbCmdA = ViewBindings.findChildViewById(rootView, id);
      if (rbCmdA == null) {
        break missingId;
      }

      id = R.id.rb_cmd_b;
      RadioButton rbCmdB = ViewBindings.findChildViewById(rootView, id);
      if (rbCmdB == null) {
        break missingId;
      }

      // Each of the eight rb_cob buttons is required on its own; if any one is absent, for example
      // rb_cob_5, the whole bind fails.
      id = R.id.rb_cob_1;
      RadioButton rbCob1 = ViewBindings.findChildViewById(rootView, id);
      if (rbCob1 == null) {
        break missingId;
      }

      id = R.id.rb_cob_2;
      RadioButton rbCob2 = ViewBindings.findChildViewById(rootView, id);
      if (rbCob2 == null) {
        break missingId;
      }

      id = R.id.rb_cob_3;
      RadioButton rbCob3 = ViewBindings.findChildViewById(rootView, id);
      if (rbCob3 == null) {
        break missingId;
      }

      id = R.id.rb_cob_4;
      RadioButton rbCob4 = ViewBindings.findChildViewById(rootView, id);
      if (rbCob4 == null) {
        break missingId;
      }

      id = R.id.rb_cob_5;
      RadioButton rbCob5 = ViewBindings.findChildViewById(rootView, id);
      if (rbCob5 == null) {
        break missingId;
      }

      id = R.id.rb_cob_6;
      RadioButton rbCob6 = ViewBindings.findChildViewById(rootView, id);
      if (rbCob6 == null) {
        break missingId;
      }

      id = R.id.rb_cob_7;
      RadioButton rbCob7 = ViewBindings.findChildViewById(rootView, id);
      if (rbCob7 == null) {
        break missingId;
      }

      id = R.id.rb_cob_8;
      RadioButton rbCob8 = ViewBindings.findChildViewById(rootView, id);
      if (rbCob8 == null) {
        break missingId;
      }

      id = R.id.rb_in;
      RadioButton rbIn = ViewBindings.findChildViewById(rootView, id);
      if (rbIn == null) {
        break missingId;
      }

      // The eight rb_mask buttons are each required individually, the same as the rb_cob set.
      id = R.id.rb_mask_01;
      RadioButton rbMask01 = ViewBindings.findChildViewById(rootView, id);
      if (rbMask01 == null) {
        break missingId;
      }

      id = R.id.rb_mask_02;
      RadioButton rbMask02 = ViewBindings.findChildViewById(rootView, id);
      if (rbMask02 == null) {
        break missingId;
      }

      id = R.id.rb_mask_04;
      RadioButton rbMask04 = ViewBindings.findChildViewById(rootView, id);
      if (rbMask04 == null) {
        break missingId;
      }

      id = R.id.rb_mask_08;
      RadioButton rbMask08 = ViewBindings.findChildViewById(rootView, id);
      if (rbMask08 == null) {
        break missingId;
      }

      id = R.id.rb_mask_10;
      RadioButton rbMask10 = ViewBindings.findChildViewById(rootView, id);
      if (rbMask10 == null) {
        break missingId;
      }

      id = R.id.rb_mask_20;
      RadioButton rbMask20 = ViewBindings.findChildViewById(rootView, id);
      if (rbMask20 == null) {
        break missingId;
      }

      id = R.id.rb_mask_40;
      RadioButton rbMask40 = ViewBindings.findChildViewById(rootView, id);
      if (rbMask40 == null) {
        break missingId;
      }

      id = R.id.rb_mask_80;
      RadioButton rbMask80 = ViewBindings.findChildViewById(rootView, id);
      if (rbMask80 == null) {
        break missingId;
      }

      id = R.id.rb_out;
      RadioButton rbOut = ViewBindings.findChildViewById(rootView, id);
      if (rbOut == null) {
        break missingId;
      }

      // The four group lookups come after all twenty RadioButtons, so a missing button is reported
      // before a missing group.
      id = R.id.rg_call_type;
      RadioGroup rgCallType = ViewBindings.findChildViewById(rootView, id);
      if (rgCallType == null) {
        break missingId;
      }

      id = R.id.rg_cmd;
      RadioGroup rgCmd = ViewBindings.findChildViewById(rootView, id);
      if (rgCmd == null) {
        break missingId;
      }

      // rg_cob and rg_mask are assigned to MultiRadioGroup variables. A view of another class
      // under these IDs ends bind with ClassCastException instead of the missing-view message.
      id = R.id.rg_cob;
      MultiRadioGroup rgCob = ViewBindings.findChildViewById(rootView, id);
      if (rgCob == null) {
        break missingId;
      }

      id = R.id.rg_mask;
      MultiRadioGroup rgMask = ViewBindings.findChildViewById(rootView, id);
      if (rgMask == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      // The toolbar is looked up last, so its absence is reported only when every other view was
      // found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type. The
      // arguments must stay in the constructor's parameter order.
      return new ActivityFkElevatorTestBinding((ConstraintLayout) rootView, rbCmdA, rbCmdB, rbCob1,
          rbCob2, rbCob3, rbCob4, rbCob5, rbCob6, rbCob7, rbCob8, rbIn, rbMask01, rbMask02, rbMask04,
          rbMask08, rbMask10, rbMask20, rbMask40, rbMask80, rbOut, rgCallType, rgCmd, rgCob, rgMask,
          textView11, textView17, textView26, textView29, toolbar);
    }
    // Reached only by a break, with id holding the failed lookup. getResourceName returns the full
    // name; for example, if that button is absent, the name ends in id/rb_mask_40.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
