/*
 * Binds a RelativeLayout tile from item_main_fun to an XUILinearLayout card, a ConstraintLayout
 * Guideline, an icon ImageView and a name TextView. inflate creates and optionally attaches the
 * tree, then bind resolves card_view, gl, iv_icon and tv_name in that order. All four are
 * required: a missing one, the guideline included, stops construction with an exception naming it.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class ItemMainFunBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XUILinearLayout cardView;

  /**
   * A Guideline only positions other views, yet bind still requires it to be present like any
   * other child.
   */
  @NonNull
  public final Guideline gl;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private ItemMainFunBinding(@NonNull RelativeLayout rootView, @NonNull XUILinearLayout cardView,
      @NonNull Guideline gl, @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.gl = gl;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainFunBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout parameters from a container are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainFunBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; after an early exit it still holds the failing ID for
    // getResourceName.
    missingId: {
      id = R.id.card_view;
      XUILinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only with all four references non-null; the root must be a RelativeLayout or the
      // cast throws.
      return new ItemMainFunBinding((RelativeLayout) rootView, cardView, gl, ivIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
