/*
 * Fills FeedbackInfo's five annotated view fields from a source view by id and clears them again
 * on unbind. Each binding can be unbound only once: target is set to null on the first call, so a
 * second call throws IllegalStateException.
 */
package com.qualetro.home.activity.property;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualetro.home.R;

public class FeedbackInfo_ViewBinding implements Unbinder {
  private FeedbackInfo target;

  @UiThread
  public FeedbackInfo_ViewBinding(FeedbackInfo target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field when the id is missing from the layout or
    // the view is not of the requested class.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the next unbind call hits the exception
    // above.
    this.target = null;

    target.status = null;
    target.content = null;
    target.time = null;
    target.title = null;
    target.back = null;
  }
}
