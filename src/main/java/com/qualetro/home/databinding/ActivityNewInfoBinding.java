/*
 * Binds the activity_new_info layout: inflate builds the tree and hands its root to bind, which
 * finds five views under it in alphabetical id order and throws on the first absent one. The found
 * views and the LinearLayout root are stored in final fields of a holder that only bind creates.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ActivityNewInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newDate;

  @NonNull
  public final TextView newMessage;

  @NonNull
  public final TextView newTitle;

  /**
   * The id scrollView_showMessages keeps its mixed case, and bind looks it up by that exact id.
   */
  @NonNull
  public final ScrollView scrollViewShowMessages;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNewInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView newDate,
      @NonNull TextView newMessage, @NonNull TextView newTitle,
      @NonNull ScrollView scrollViewShowMessages, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.newDate = newDate;
    this.newMessage = newMessage;
    this.newTitle = newTitle;
    this.scrollViewShowMessages = scrollViewShowMessages;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and does not attach the result.
   */
  @NonNull
  public static ActivityNewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root for bind; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.new_date;
      TextView newDate = ViewBindings.findChildViewById(rootView, id);
      if (newDate == null) {
        break missingId;
      }

      id = R.id.new_message;
      TextView newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      id = R.id.new_title;
      TextView newTitle = ViewBindings.findChildViewById(rootView, id);
      if (newTitle == null) {
        break missingId;
      }

      // Checked after new_title and before toolbar; if both this id and toolbar are missing, the
      // message names this id.
      id = R.id.scrollView_showMessages;
      ScrollView scrollViewShowMessages = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewShowMessages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityNewInfoBinding((LinearLayout) rootView, newDate, newMessage, newTitle,
          scrollViewShowMessages, toolbar);
    }
    // getResourceName gives the full name, for example com.qualetro.home:id/new_date when new_date
    // is the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
