/*
 * Holds typed references to the views of the R.layout.notice_layout tree: a LinearLayout root with
 * a ListView, an ImageView, a TextView, a SwipeRefreshLayout and a Toolbar. Both inflate overloads
 * build the tree and hand its root to bind, which looks up every child by id and either returns a
 * complete binding or throws, so a caller never gets an instance with a null field.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

@SuppressWarnings("unused")
public final class NoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView messageListView1;

  @NonNull
  public final ImageView regisBack;

  @NonNull
  public final TextView regisRegister;

  @NonNull
  public final SwipeRefreshLayout sr;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance; each field is set once here and never
   * reassigned.
   */
  private NoticeLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView messageListView1,
      @NonNull ImageView regisBack, @NonNull TextView regisRegister,
      @NonNull SwipeRefreshLayout sr, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.messageListView1 = messageListView1;
    this.regisBack = regisBack;
    this.regisRegister = regisRegister;
    this.sr = sr;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater use the parent for the root's
    // layout params without attaching it; attaching, if asked, happens next. When attachToParent
    // is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup yields null and the block is
    // left, id still names the first view not found. Example: if message_listView1 is found but
    // regis_back is not, the exception names regis_back and the later ids are never checked.
    missingId: {
      id = R.id.message_listView1;
      ListView messageListView1 = ViewBindings.findChildViewById(rootView, id);
      if (messageListView1 == null) {
        break missingId;
      }

      id = R.id.regis_back;
      ImageView regisBack = ViewBindings.findChildViewById(rootView, id);
      if (regisBack == null) {
        break missingId;
      }

      id = R.id.regis_register;
      TextView regisRegister = ViewBindings.findChildViewById(rootView, id);
      if (regisRegister == null) {
        break missingId;
      }

      id = R.id.sr;
      SwipeRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new NoticeLayoutBinding((LinearLayout) rootView, messageListView1, regisBack,
          regisRegister, sr, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
