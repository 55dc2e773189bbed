/*
 * Wraps the bill_layout_item layout, whose LinearLayout root must contain a ListView with ID
 * message_listView1, in a typed binding. The inflate overloads create the view tree and hand its
 * root to bind, which checks for that one child and either builds the binding or throws
 * NullPointerException naming the missing ID.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class BillLayoutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView messageListView1;

  private BillLayoutItemBinding(@NonNull LinearLayout rootView,
      @NonNull ListView messageListView1) {
    this.rootView = rootView;
    this.messageListView1 = messageListView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.bill_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillLayoutItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.message_listView1;
      ListView messageListView1 = ViewBindings.findChildViewById(rootView, id);
      if (messageListView1 == null) {
        break missingId;
      }

      // Reaching this line means the list was found; a root that is not a LinearLayout makes the
      // cast throw.
      return new BillLayoutItemBinding((LinearLayout) rootView, messageListView1);
    }
    // Only reached when message_listView1 is absent, since that is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
