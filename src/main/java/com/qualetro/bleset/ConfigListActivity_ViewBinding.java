/*
 * Attaches ConfigListActivity's config and visitor text views and its back image to the views with
 * those IDs under the source view. The lookup fails if a view is missing or has the wrong type.
 * The constructor fills the fields, and unbind clears them.
 */
package com.qualetro.bleset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConfigListActivity_ViewBinding implements Unbinder {
  private ConfigListActivity target;

  @UiThread
  public ConfigListActivity_ViewBinding(ConfigListActivity target, View source) {
    this.target = target;

    target.config = Utils.findRequiredViewAsType(source, R.id.config_list_config, "field 'config'", TextView.class);
    target.visitor = Utils.findRequiredViewAsType(source, R.id.config_list_visitor, "field 'visitor'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.config = null;
    target.visitor = null;
    target.back = null;
  }
}
