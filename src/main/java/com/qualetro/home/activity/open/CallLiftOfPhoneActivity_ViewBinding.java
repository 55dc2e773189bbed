/*
 * Binds eight views of a CallLiftOfPhoneActivity layout to its fields and nulls them in unbind():
 * a back image, two arrow images, four texts and a button. Each lookup uses Butter Knife's
 * required-view helper and throws when the id is missing or the view has a different type.
 */
package com.qualetro.home.activity.open;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualetro.home.R;

public class CallLiftOfPhoneActivity_ViewBinding implements Unbinder {
  private CallLiftOfPhoneActivity target;

  @UiThread
  public CallLiftOfPhoneActivity_ViewBinding(CallLiftOfPhoneActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // current is filled from currentElevator and lift from theirElevator; liftIn and destIn come
    // from tv_liftin and tv_des, so names and ids differ.
    target.current = Utils.findRequiredViewAsType(source, R.id.currentElevator, "field 'current'", TextView.class);
    target.lift = Utils.findRequiredViewAsType(source, R.id.theirElevator, "field 'lift'", TextView.class);
    target.up = Utils.findRequiredViewAsType(source, R.id.up, "field 'up'", ImageView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
    target.liftIn = Utils.findRequiredViewAsType(source, R.id.tv_liftin, "field 'liftIn'", TextView.class);
    target.destIn = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'destIn'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallLiftOfPhoneActivity target = this.target;
    // unbind() works once; the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.current = null;
    target.lift = null;
    target.up = null;
    target.down = null;
    target.liftIn = null;
    target.destIn = null;
    target.sure = null;
  }
}
