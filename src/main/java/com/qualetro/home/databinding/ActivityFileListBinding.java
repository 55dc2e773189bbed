/*
 * Gives typed access to the views of the activity_file_list layout. inflate expands the layout,
 * optionally adds it to a parent, and passes the root to bind. bind resolves the recyc_protocal
 * RecyclerView and the toolbar and wraps them, with the root, in one immutable holder. An instance
 * exists only when both lookups succeeded, so its public fields are never null.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ActivityFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycProtocal;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance, and every field comes from a lookup
   * that succeeded.
   */
  private ActivityFileListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycProtocal, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recycProtocal = recycProtocal;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params, and false keeps the root
    // detached. Attaching is done by the explicit addView below, which throws NullPointerException
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.recyc_protocal;
      RecyclerView recycProtocal = ViewBindings.findChildViewById(rootView, id);
      if (recycProtocal == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityFileListBinding((LinearLayout) rootView, recycProtocal, toolbar);
    }
    // Reached only through a break, so id still holds the lookup that failed; for example, a
    // missing toolbar gives a resource name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
