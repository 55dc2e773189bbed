/*
 * Binds the activity_house_add layout, whose root is a LinearLayout, to twenty-one typed view
 * fields. inflate creates the layout detached and passes its root to bind. bind resolves each
 * child id in turn. It stops at the first id that is absent and throws a NullPointerException
 * carrying that id's resource name; otherwise it builds the instance through the private
 * constructor. The mySetAdresschoose views come in numbered groups of LinearLayouts, ListViews and
 * three TextView groups, each looked up as a block in suffix order, so an instance always holds
 * the complete set.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class ActivityHouseAddBinding implements ViewBinding {
  /**
   * This is the LinearLayout passed to bind. It is the layout's top view, not one of the looked-up
   * children, so bind makes no id check for it and only casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout celllayout;

  /**
   * There are four LinearLayouts, numbered 1 to 4. bind finds them straight after celllayout and
   * before any of the numbered ListViews or TextViews.
   */
  @NonNull
  public final LinearLayout mySetAdresschoose1;

  @NonNull
  public final LinearLayout mySetAdresschoose2;

  @NonNull
  public final LinearLayout mySetAdresschoose3;

  @NonNull
  public final LinearLayout mySetAdresschoose4;

  /**
   * These ListViews are numbered 1 to 4, matching the LinearLayout group's numbering. The code
   * ties the two groups together by nothing but their suffixes.
   */
  @NonNull
  public final ListView mySetAdresschooseListview1;

  @NonNull
  public final ListView mySetAdresschooseListview2;

  @NonNull
  public final ListView mySetAdresschooseListview3;

  @NonNull
  public final ListView mySetAdresschooseListview4;

  /**
   * This group has suffixes 2 to 4 only; there is no field numbered 1.
   */
  @NonNull
  public final TextView mySetAdresschooseSheng2;

  @NonNull
  public final TextView mySetAdresschooseSheng3;

  @NonNull
  public final TextView mySetAdresschooseSheng4;

  /**
   * Suffixes here run 3 to 5, while the Sheng group runs 2 to 4. Only 3 and 4 occur in both, so a
   * shared index cannot address the same number in each group for every value.
   */
  @NonNull
  public final TextView mySetAdresschooseShi3;

  @NonNull
  public final TextView mySetAdresschooseShi4;

  @NonNull
  public final TextView mySetAdresschooseShi5;

  @NonNull
  public final TextView mySetAdresschooseTextview1;

  @NonNull
  public final TextView mySetAdresschooseTextview2;

  @NonNull
  public final TextView mySetAdresschooseTextview3;

  @NonNull
  public final TextView mySetAdresschooseTextview4;

  /**
   * This is declared as the AppCompat Toolbar, so the layout's toolbar element must be that class
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txCell;

  /**
   * The parameters take the twenty-one views in field declaration order, and bind must pass them
   * in that order. Many parameters share a type, so a swapped pair would still compile and store
   * the wrong view under a field.
   */
  private ActivityHouseAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout celllayout, @NonNull LinearLayout mySetAdresschoose1,
      @NonNull LinearLayout mySetAdresschoose2, @NonNull LinearLayout mySetAdresschoose3,
      @NonNull LinearLayout mySetAdresschoose4, @NonNull ListView mySetAdresschooseListview1,
      @NonNull ListView mySetAdresschooseListview2, @NonNull ListView mySetAdresschooseListview3,
      @NonNull ListView mySetAdresschooseListview4, @NonNull TextView mySetAdresschooseSheng2,
      @NonNull TextView mySetAdresschooseSheng3, @NonNull TextView mySetAdresschooseSheng4,
      @NonNull TextView mySetAdresschooseShi3, @NonNull TextView mySetAdresschooseShi4,
      @NonNull TextView mySetAdresschooseShi5, @NonNull TextView mySetAdresschooseTextview1,
      @NonNull TextView mySetAdresschooseTextview2, @NonNull TextView mySetAdresschooseTextview3,
      @NonNull TextView mySetAdresschooseTextview4, @NonNull Toolbar toolbar,
      @NonNull TextView txCell) {
    this.rootView = rootView;
    this.celllayout = celllayout;
    this.mySetAdresschoose1 = mySetAdresschoose1;
    this.mySetAdresschoose2 = mySetAdresschoose2;
    this.mySetAdresschoose3 = mySetAdresschoose3;
    this.mySetAdresschoose4 = mySetAdresschoose4;
    this.mySetAdresschooseListview1 = mySetAdresschooseListview1;
    this.mySetAdresschooseListview2 = mySetAdresschooseListview2;
    this.mySetAdresschooseListview3 = mySetAdresschooseListview3;
    this.mySetAdresschooseListview4 = mySetAdresschooseListview4;
    this.mySetAdresschooseSheng2 = mySetAdresschooseSheng2;
    this.mySetAdresschooseSheng3 = mySetAdresschooseSheng3;
    this.mySetAdresschooseSheng4 = mySetAdresschooseSheng4;
    this.mySetAdresschooseShi3 = mySetAdresschooseShi3;
    this.mySetAdresschooseShi4 = mySetAdresschooseShi4;
    this.mySetAdresschooseShi5 = mySetAdresschooseShi5;
    this.mySetAdresschooseTextview1 = mySetAdresschooseTextview1;
    this.mySetAdresschooseTextview2 = mySetAdresschooseTextview2;
    this.mySetAdresschooseTextview3 = mySetAdresschooseTextview3;
    this.mySetAdresschooseTextview4 = mySetAdresschooseTextview4;
    this.toolbar = toolbar;
    this.txCell = txCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent, and its layout_
    // attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout root rather than parent.
    // parent is still supplied so that the root's LayoutParams match it.
    View root = inflater.inflate(R.layout.activity_house_add, parent, false);
    // The view is added to parent only after inflation completes. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // Lookups run in alphabetical order of id name, from celllayout to tx_cell. id is overwritten
    // before each lookup, so after a break it holds exactly the id that failed and the later views
    // are never searched.
    missingId: {
      id = R.id.celllayout;
      LinearLayout celllayout = ViewBindings.findChildViewById(rootView, id);
      if (celllayout == null) {
        break missingId;
      }

      // Id names map to fields by dropping underscores and camel-casing, so my_set_adresschoose_1
      // fills mySetAdresschoose1.
      id = R.id.my_set_adresschoose_1;
      LinearLayout mySetAdresschoose1 = ViewBindings.findChildViewById(rootView, id);
      if (mySetAdresschoose1 == null) {
        break missingId;
      }

      id = R.id.my_set_adresschoose_2;
      LinearLayout mySetAdresschoose2 = ViewBindings.findChildViewById(rootView, id);
      if (mySetAdresschoose2 == null) {
        break missingId;
      }

      id = R.id.my_set_adresschoose_3;
      LinearLayout mySetAdresschoose3 = ViewBindings.findChildViewById(rootView, id);
      if (mySetAdresschoose3 == null) {
        break missingId;
      }

      id = R.id.my_set_adresschoose_4;
      LinearLayout mySetAdresschoose4 = ViewBindings.findChildViewById(rootView, id);
      if (mySetAdresschoose4 == null) {
        break missingId;
      }

      id = R.id.my_set_adresschoose_listview_1;
      ListView mySetAdresschooseListview1 = ViewBindings.findChildViewById(rootView, id);
      if (mySetAdresschooseListview1 == null) {
        break missingId;
      }

      id = R.id.my_set_adresschoose_listview_2;
      ListView mySetAdresschooseListview2 = ViewBindings.findChildViewById(rootView, id);
      if (mySetAdresschooseListview2 == null) {
        break missingId;
      }

      id = R.id.my_set_adresschoose_listview_3;
      ListView mySetAdresschooseListview3 = ViewBindings.findChildViewById(rootView, id);
      if (mySetAdresschooseListview3 == null) {
        break missingId;
      }

      id = R.id.my_set_adresschoose_listview_4;
      ListView mySetAdresschooseListview4 = ViewBindings.findChildViewById(rootView, id);
      if (mySetAdresschooseListview4 == null) {
        break missingId;
      }

      // Worked case: if my_set_adresschoose_sheng_2 is absent, the nine lookups before it succeed.
      // id then holds R.id.my_set_adresschoose_sheng_2, and the thrown message ends with
      // id/my_set_adresschoose_sheng_2.
      id = R.id.my_set_adresschoose_sheng_2;
      TextView mySetAdresschooseSheng2 = ViewBindings.findChildViewById(rootView, id);
      if (mySetAdresschooseSheng2 == null) {
        break missingId;
      }

      id = R.id.my_set_adresschoose_sheng_3;
      TextView mySetAdresschooseSheng3 = ViewBindings.findChildViewById(rootView, id);
      if (mySetAdresschooseSheng3 == null) {
        break missingId;
      }

      id = R.id.my_set_adresschoose_sheng_4;
      TextView mySetAdresschooseSheng4 = ViewBindings.findChildViewById(rootView, id);
      if (mySetAdresschooseSheng4 == null) {
        break missingId;
      }

      id = R.id.my_set_adresschoose_shi_3;
      TextView mySetAdresschooseShi3 = ViewBindings.findChildViewById(rootView, id);
      if (mySetAdresschooseShi3 == null) {
        break missingId;
      }

      id = R.id.my_set_adresschoose_shi_4;
      TextView mySetAdresschooseShi4 = ViewBindings.findChildViewById(rootView, id);
      if (mySetAdresschooseShi4 == null) {
        break missingId;
      }

      id = R.id.my_set_adresschoose_shi_5;
      TextView mySetAdresschooseShi5 = ViewBindings.findChildViewById(rootView, id);
      if (mySetAdresschooseShi5 == null) {
        break missingId;
      }

      id = R.id.my_set_adresschoose_textview_1;
      TextView mySetAdresschooseTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (mySetAdresschooseTextview1 == null) {
        break missingId;
      }

      id = R.id.my_set_adresschoose_textview_2;
      TextView mySetAdresschooseTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (mySetAdresschooseTextview2 == null) {
        break missingId;
      }

      id = R.id.my_set_adresschoose_textview_3;
      TextView mySetAdresschooseTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (mySetAdresschooseTextview3 == null) {
        break missingId;
      }

      id = R.id.my_set_adresschoose_textview_4;
      TextView mySetAdresschooseTextview4 = ViewBindings.findChildViewById(rootView, id);
      if (mySetAdresschooseTextview4 == null) {
        break missingId;
      }

      // findChildViewById casts to the declared AppCompat Toolbar type on assignment. A toolbar
      // view of an unrelated class throws ClassCastException here rather than breaking to the
      // missing-id report.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tx_cell;
      TextView txCell = ViewBindings.findChildViewById(rootView, id);
      if (txCell == null) {
        break missingId;
      }

      // This is reached only after all twenty-one lookups returned non-null views. The cast
      // requires the layout's root element to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ActivityHouseAddBinding((LinearLayout) rootView, celllayout, mySetAdresschoose1,
          mySetAdresschoose2, mySetAdresschoose3, mySetAdresschoose4, mySetAdresschooseListview1,
          mySetAdresschooseListview2, mySetAdresschooseListview3, mySetAdresschooseListview4,
          mySetAdresschooseSheng2, mySetAdresschooseSheng3, mySetAdresschooseSheng4,
          mySetAdresschooseShi3, mySetAdresschooseShi4, mySetAdresschooseShi5,
          mySetAdresschooseTextview1, mySetAdresschooseTextview2, mySetAdresschooseTextview3,
          mySetAdresschooseTextview4, toolbar, txCell);
    }
    // The resource name has the package:type/entry form. The exception type is
    // NullPointerException even though the cause is a view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
