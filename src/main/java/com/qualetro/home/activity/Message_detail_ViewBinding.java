/*
 * Binds three text views of the message detail screen into the target's title, time and content
 * fields when constructed, and sets them back to null on unbind so the screen's views are no
 * longer held through the target.
 */
package com.qualetro.home.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualetro.home.R;

public class Message_detail_ViewBinding implements Unbinder {
  private Message_detail target;

  @UiThread
  public Message_detail_ViewBinding(Message_detail target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_msgTitle, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_msgTime, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_msgContent, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken locally and the field is cleared before the views are released, so a
    // second unbind finds null and throws instead of clearing twice.
    Message_detail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.content = null;
  }
}
