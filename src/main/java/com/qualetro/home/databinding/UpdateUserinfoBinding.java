/*
 * Binds R.layout.update_userinfo, a RelativeLayout root holding a CardView and a ListView, through
 * bind, which both inflate overloads call once the tree exists.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

@SuppressWarnings("unused")
public final class UpdateUserinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView llPw;

  @NonNull
  public final ListView lvPw;

  /**
   * Both children are stored as found by bind; the constructor itself performs no checks.
   */
  private UpdateUserinfoBinding(@NonNull RelativeLayout rootView, @NonNull CardView llPw,
      @NonNull ListView lvPw) {
    this.rootView = rootView;
    this.llPw = llPw;
    this.lvPw = lvPw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument, if any, is used only for the root's layout params here; attachment is
    // done by addView when attachToParent is true, and a null parent then fails.
    View root = inflater.inflate(R.layout.update_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateUserinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ll_pw is checked before lv_pw; a tree lacking both reports ll_pw, because the first break
    // leaves id at that value.
    missingId: {
      id = R.id.ll_pw;
      CardView llPw = ViewBindings.findChildViewById(rootView, id);
      if (llPw == null) {
        break missingId;
      }

      id = R.id.lv_pw;
      ListView lvPw = ViewBindings.findChildViewById(rootView, id);
      if (lvPw == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for any other root type.
      return new UpdateUserinfoBinding((RelativeLayout) rootView, llPw, lvPw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
