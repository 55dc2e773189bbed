/*
 * Holds typed references to the views of the activity_qr layout, so screen code can reach them
 * without doing its own lookups. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated view to bind. Both paths end in bind, which finds every
 * required child by id and throws if any is absent. The instance keeps the root and nine child
 * views in final fields, so a binding stays tied to the one view tree it was built from.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

/**
 * 我的二维码画面
 */
public final class ActivityQrBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. It is typed as ConstraintLayout
   * because bind casts the passed root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guidelines gl0 and gl1 are required like every other id here, so removing either one from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline gl0;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final TextView message01;

  @NonNull
  public final TextView message02;

  @NonNull
  public final ImageView myQrImg;

  @NonNull
  public final CardView qrCard;

  @NonNull
  public final ImageView qrKey;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final Toolbar toolbar;

  private ActivityQrBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gl0,
      @NonNull Guideline gl1, @NonNull TextView message01, @NonNull TextView message02,
      @NonNull ImageView myQrImg, @NonNull CardView qrCard, @NonNull ImageView qrKey,
      @NonNull TextView refresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.gl0 = gl0;
    this.gl1 = gl1;
    this.message01 = message01;
    this.message02 = message02;
    this.myQrImg = myQrImg;
    this.qrCard = qrCard;
    this.qrKey = qrKey;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the returned root is detached, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout attributes are resolved against it.
    // attachToRoot stays false so that inflate returns the layout root rather than the parent, and
    // bind needs the layout root. Attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_qr, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the first view
    // that is missing in this fixed order. For example, if gl0 is found and gl1 is not, the block
    // exits at gl1 and message_01 onward are never searched.
    missingId: {
      id = R.id.gl0;
      Guideline gl0 = ViewBindings.findChildViewById(rootView, id);
      if (gl0 == null) {
        break missingId;
      }

      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.message_01;
      TextView message01 = ViewBindings.findChildViewById(rootView, id);
      if (message01 == null) {
        break missingId;
      }

      id = R.id.message_02;
      TextView message02 = ViewBindings.findChildViewById(rootView, id);
      if (message02 == null) {
        break missingId;
      }

      id = R.id.my_qr_img;
      ImageView myQrImg = ViewBindings.findChildViewById(rootView, id);
      if (myQrImg == null) {
        break missingId;
      }

      id = R.id.qr_card;
      CardView qrCard = ViewBindings.findChildViewById(rootView, id);
      if (qrCard == null) {
        break missingId;
      }

      id = R.id.qr_key;
      ImageView qrKey = ViewBindings.findChildViewById(rootView, id);
      if (qrKey == null) {
        break missingId;
      }

      id = R.id.refresh;
      TextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeeded. The cast throws
      // ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityQrBinding((ConstraintLayout) rootView, gl0, gl1, message01, message02,
          myQrImg, qrCard, qrKey, refresh, toolbar);
    }
    // Turns the numeric id back into its full resource name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
