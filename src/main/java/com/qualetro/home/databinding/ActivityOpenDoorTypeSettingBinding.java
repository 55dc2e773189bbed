/*
 * Gives a screen typed access to three SwitchCompat toggles, a SeekBar and a toolbar from
 * R.layout.activity_open_door_type_setting. inflate builds the layout and calls bind, which finds
 * the five views under the root by id, in field order, and passes them to the private constructor.
 * The binding keeps only these references; reading or changing switch and seek bar values is left
 * to the screen that holds it.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

/**
 * Holds the views of R.layout.activity_open_door_type_setting. bind either finds every one or
 * throws, so each public field is non-null for the life of the instance. The root must be a
 * LinearLayout.
 */
public final class ActivityOpenDoorTypeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat bleSwitch;

  @NonNull
  public final SwitchCompat mainSwitch;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SwitchCompat shakeSwitch;

  @NonNull
  public final Toolbar toolbar;

  private ActivityOpenDoorTypeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat bleSwitch, @NonNull SwitchCompat mainSwitch, @NonNull SeekBar seekBar,
      @NonNull SwitchCompat shakeSwitch, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bleSwitch = bleSwitch;
    this.mainSwitch = mainSwitch;
    this.seekBar = seekBar;
    this.shakeSwitch = shakeSwitch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenDoorTypeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout_ attributes are dropped
    // and the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenDoorTypeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the View it returns is the layout's root and bind can
    // cast it; addView attaches afterwards when asked.
    View root = inflater.inflate(R.layout.activity_open_door_type_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenDoorTypeSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // A miss breaks out with id naming the failing view. ble_switch is tried first, so it is the
    // one reported when every view is missing.
    missingId: {
      id = R.id.ble_switch;
      SwitchCompat bleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bleSwitch == null) {
        break missingId;
      }

      id = R.id.main_switch;
      SwitchCompat mainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mainSwitch == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.shake_switch;
      SwitchCompat shakeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (shakeSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityOpenDoorTypeSettingBinding((LinearLayout) rootView, bleSwitch, mainSwitch,
          seekBar, shakeSwitch, toolbar);
    }
    // The message carries the full resource name, such as com.qualetro.home:id/seek_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
