/*
 * Connects the six views that FkElevatorTestActivity marks with @BindView: the type and command
 * RadioGroups, the two MultiRadioGroups, the send TextView and the back ImageView. Each id is
 * looked up in the source view with a checked cast. Utils.findRequiredViewAsType fails if an id is
 * missing or has another type, so the layout must contain all six. unbind nulls the same fields
 * and the stored target.
 */
package com.qualetro.bleset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualetro.home.widget.MultiRadioGroup;

public class FkElevatorTestActivity_ViewBinding implements Unbinder {
  private FkElevatorTestActivity target;

  @UiThread
  public FkElevatorTestActivity_ViewBinding(FkElevatorTestActivity target, View source) {
    this.target = target;

    target.radioGroupType = Utils.findRequiredViewAsType(source, R.id.radio_group_type, "field 'radioGroupType'", RadioGroup.class);
    // The MultiRadioGroup is bound by the same required lookup. The activity then registers itself
    // on it as an onCheckedChanged listener, just as it does for the plain RadioGroups.
    target.multiRadioGroupCob = Utils.findRequiredViewAsType(source, R.id.multi_radio_group_cob, "field 'multiRadioGroupCob'", MultiRadioGroup.class);
    target.radioGroupCmd = Utils.findRequiredViewAsType(source, R.id.radio_group_cmd, "field 'radioGroupCmd'", RadioGroup.class);
    target.multiRadioGroupMask = Utils.findRequiredViewAsType(source, R.id.multi_radio_group_mask, "field 'multiRadioGroupMask'", MultiRadioGroup.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FkElevatorTestActivity target = this.target;
    // This guards against a double unbind: target is cleared right after this check, so a second
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroupType = null;
    target.multiRadioGroupCob = null;
    target.radioGroupCmd = null;
    target.multiRadioGroupMask = null;
    target.send = null;
    target.back = null;
  }
}
