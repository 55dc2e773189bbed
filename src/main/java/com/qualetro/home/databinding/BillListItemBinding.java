/*
 * Gives typed access to an ImageView and two TextViews, price and title, inside the bill_list_item
 * layout. inflate builds the tree from the layout and delegates to bind, and bind can also be
 * called directly on a view already inflated from this layout. bind looks the children up in a
 * fixed order and throws on the first one absent, so every binding it returns has all three fields
 * set.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class BillListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds an ImageView; the view with ID message_item_textView03 must be an ImageView, or the
   * typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView messageItemTextView03;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private BillListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView messageItemTextView03, @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.messageItemTextView03 = messageItemTextView03;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; a given parent only provides
    // layout params here.
    View root = inflater.inflate(R.layout.bill_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order message_item_textView03, price, title, and id tracks the current
    // one for the error message.
    missingId: {
      id = R.id.message_item_textView03;
      ImageView messageItemTextView03 = ViewBindings.findChildViewById(rootView, id);
      if (messageItemTextView03 == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BillListItemBinding((LinearLayout) rootView, messageItemTextView03, price, title);
    }
    // For example, if price and title are both missing, id still holds R.id.price here, because
    // the block is left at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
