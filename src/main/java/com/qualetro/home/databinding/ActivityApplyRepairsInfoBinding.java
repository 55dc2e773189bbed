/*
 * Binds the activity_apply_repairs_info layout, whose root is a LinearLayout, to eleven public
 * view fields. The inflate overloads produce the tree and pass its root to bind. bind resolves
 * each view id in the order written and calls the private constructor only after all are found;
 * otherwise it throws a NullPointerException whose message holds the resource name of the first
 * missing id. No other state is kept, so a binding stays tied to the one tree it was built from.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ActivityApplyRepairsInfoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridView1;

  @NonNull
  public final LinearLayout layoutHasScore;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final RatingBar ratingbarHas;

  @NonNull
  public final TextView repInfoTextView03;

  @NonNull
  public final TextView repInfoTextView04;

  @NonNull
  public final TextView repInfoTextView05;

  @NonNull
  public final ScrollView scrollViewShowMessages;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSave;

  /**
   * Only bind calls this, after confirming that none of the eleven views is null.
   */
  private ActivityApplyRepairsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gridView1, @NonNull LinearLayout layoutHasScore,
      @NonNull LinearLayout layoutScore, @NonNull RatingBar ratingbar,
      @NonNull RatingBar ratingbarHas, @NonNull TextView repInfoTextView03,
      @NonNull TextView repInfoTextView04, @NonNull TextView repInfoTextView05,
      @NonNull ScrollView scrollViewShowMessages, @NonNull Toolbar toolbar,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.gridView1 = gridView1;
    this.layoutHasScore = layoutHasScore;
    this.layoutScore = layoutScore;
    this.ratingbar = ratingbar;
    this.ratingbarHas = ratingbarHas;
    this.repInfoTextView03 = repInfoTextView03;
    this.repInfoTextView04 = repInfoTextView04;
    this.repInfoTextView05 = repInfoTextView05;
    this.scrollViewShowMessages = scrollViewShowMessages;
    this.toolbar = toolbar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyRepairsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyRepairsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding below keeps attaching under this method's control; it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_apply_repairs_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyRepairsInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each id is stored before its lookup so a break carries the failing one; if gridView1 is the
    // first view missing, R.id.gridView1 is reported even when later views are also absent.
    missingId: {
      id = R.id.gridView1;
      GridView gridView1 = ViewBindings.findChildViewById(rootView, id);
      if (gridView1 == null) {
        break missingId;
      }

      id = R.id.layout_has_score;
      LinearLayout layoutHasScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutHasScore == null) {
        break missingId;
      }

      id = R.id.layout_score;
      LinearLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.ratingbar_has;
      RatingBar ratingbarHas = ViewBindings.findChildViewById(rootView, id);
      if (ratingbarHas == null) {
        break missingId;
      }

      id = R.id.repInfo_textView03;
      TextView repInfoTextView03 = ViewBindings.findChildViewById(rootView, id);
      if (repInfoTextView03 == null) {
        break missingId;
      }

      id = R.id.repInfo_textView04;
      TextView repInfoTextView04 = ViewBindings.findChildViewById(rootView, id);
      if (repInfoTextView04 == null) {
        break missingId;
      }

      id = R.id.repInfo_textView05;
      TextView repInfoTextView05 = ViewBindings.findChildViewById(rootView, id);
      if (repInfoTextView05 == null) {
        break missingId;
      }

      // Like every other lookup, a view of a class other than the declared one under this id fails
      // on assignment with ClassCastException instead of breaking out.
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

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only after all eleven lookups; the layout root must be a LinearLayout for this
      // cast.
      return new ActivityApplyRepairsInfoBinding((LinearLayout) rootView, gridView1, layoutHasScore,
          layoutScore, ratingbar, ratingbarHas, repInfoTextView03, repInfoTextView04,
          repInfoTextView05, scrollViewShowMessages, toolbar, tvSave);
    }
    // getResourceName maps the id to its full resource name; an id unknown to the resources makes
    // it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
