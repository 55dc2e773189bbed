/*
 * Binds MainActivity's location text, banner, news text, swipe-refresh layout and recycler view by
 * id from the source view. unbind later clears all five and the target.
 */
package com.qualetro.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualetro.home.R;
import com.youth.banner.Banner;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type. The
    // quoted field name is used in that error message.
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.mainBanner = Utils.findRequiredViewAsType(source, R.id.mainBanner, "field 'mainBanner'", Banner.class);
    target.tv_kuaibao = Utils.findRequiredViewAsType(source, R.id.tv_kuaibao, "field 'tv_kuaibao'", TextView.class);
    target.main_srl_view = Utils.findRequiredViewAsType(source, R.id.main_srl_view, "field 'main_srl_view'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target is nulled on the first call, so unbinding twice throws rather than silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.location = null;
    target.mainBanner = null;
    target.tv_kuaibao = null;
    target.main_srl_view = null;
    target.recyclerView = null;
  }
}
