/*
 * Binds the settings screen's layout and exposes its rows, switches, labels and toolbar as final
 * fields. Control runs from either inflate overload into bind. bind checks fourteen ids one by one
 * and returns a filled instance only when every lookup succeeds. The first id that resolves to
 * nothing stops the chain, and its resource name goes into a NullPointerException message.
 * Instances share no state, and their fields never change after construction.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout only at the final
   * constructor call, so a root of another type throws ClassCastException after all fourteen
   * lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final RelativeLayout logOff;

  @NonNull
  public final SwitchCompat meAllow;

  @NonNull
  public final RelativeLayout relCleanCache;

  /**
   * Unlike the other rel-prefixed fields, which are RelativeLayouts, this one is a TextView. Each
   * lookup in bind is assigned to its declared type, so the layout element must match it or a
   * ClassCastException follows.
   */
  @NonNull
  public final TextView relExit;

  @NonNull
  public final RelativeLayout relPhone;

  @NonNull
  public final RelativeLayout relVersions;

  /**
   * The sb_msg switches and meAllow are SwitchCompat views, so callers read or set their checked
   * state directly through these fields.
   */
  @NonNull
  public final SwitchCompat sbMsgRemind;

  @NonNull
  public final SwitchCompat sbMsgShake;

  @NonNull
  public final SwitchCompat sbMsgVoice;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCleanCache;

  @NonNull
  public final TextView tvHotPhone;

  @NonNull
  public final TextView tvNewVersions;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView about,
      @NonNull RelativeLayout logOff, @NonNull SwitchCompat meAllow,
      @NonNull RelativeLayout relCleanCache, @NonNull TextView relExit,
      @NonNull RelativeLayout relPhone, @NonNull RelativeLayout relVersions,
      @NonNull SwitchCompat sbMsgRemind, @NonNull SwitchCompat sbMsgShake,
      @NonNull SwitchCompat sbMsgVoice, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvCleanCache, @NonNull TextView tvHotPhone, @NonNull TextView tvNewVersions) {
    this.rootView = rootView;
    this.about = about;
    this.logOff = logOff;
    this.meAllow = meAllow;
    this.relCleanCache = relCleanCache;
    this.relExit = relExit;
    this.relPhone = relPhone;
    this.relVersions = relVersions;
    this.sbMsgRemind = sbMsgRemind;
    this.sbMsgShake = sbMsgShake;
    this.sbMsgVoice = sbMsgVoice;
    this.toolbar = toolbar;
    this.tvCleanCache = tvCleanCache;
    this.tvHotPhone = tvHotPhone;
    this.tvNewVersions = tvNewVersions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot to a hierarchy or
    // pass it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root rather than the parent, which is
    // what bind requires; the parent still supplies layout params. A true attachToParent needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. id keeps the last identifier tried,
    // so a layout lacking both rel_phone and toolbar reports only rel_phone, the earlier of the
    // two.
    missingId: {
      id = R.id.about;
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.log_off;
      RelativeLayout logOff = ViewBindings.findChildViewById(rootView, id);
      if (logOff == null) {
        break missingId;
      }

      id = R.id.me_allow;
      SwitchCompat meAllow = ViewBindings.findChildViewById(rootView, id);
      if (meAllow == null) {
        break missingId;
      }

      id = R.id.rel_clean_cache;
      RelativeLayout relCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (relCleanCache == null) {
        break missingId;
      }

      id = R.id.rel_exit;
      TextView relExit = ViewBindings.findChildViewById(rootView, id);
      if (relExit == null) {
        break missingId;
      }

      id = R.id.rel_phone;
      RelativeLayout relPhone = ViewBindings.findChildViewById(rootView, id);
      if (relPhone == null) {
        break missingId;
      }

      id = R.id.rel_versions;
      RelativeLayout relVersions = ViewBindings.findChildViewById(rootView, id);
      if (relVersions == null) {
        break missingId;
      }

      id = R.id.sb_msg_remind;
      SwitchCompat sbMsgRemind = ViewBindings.findChildViewById(rootView, id);
      if (sbMsgRemind == null) {
        break missingId;
      }

      id = R.id.sb_msg_shake;
      SwitchCompat sbMsgShake = ViewBindings.findChildViewById(rootView, id);
      if (sbMsgShake == null) {
        break missingId;
      }

      id = R.id.sb_msg_voice;
      SwitchCompat sbMsgVoice = ViewBindings.findChildViewById(rootView, id);
      if (sbMsgVoice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_clean_cache;
      TextView tvCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanCache == null) {
        break missingId;
      }

      id = R.id.tv_hotPhone;
      TextView tvHotPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvHotPhone == null) {
        break missingId;
      }

      id = R.id.tv_new_versions;
      TextView tvNewVersions = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersions == null) {
        break missingId;
      }

      return new ActivitySettingBinding((ConstraintLayout) rootView, about, logOff, meAllow,
          relCleanCache, relExit, relPhone, relVersions, sbMsgRemind, sbMsgShake, sbMsgVoice,
          toolbar, tvCleanCache, tvHotPhone, tvNewVersions);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
