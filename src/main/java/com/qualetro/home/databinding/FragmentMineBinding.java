/*
 * Holds typed references to the 24 required child views of the fragment_mine layout plus its
 * ConstraintLayout root, so callers use fields instead of ID lookups. Both inflate overloads
 * inflate the layout without attaching, optionally add it to the parent, and pass the root to
 * bind. bind resolves the children one by one in field order, and only when all succeed builds the
 * instance through the private constructor; the first missing ID ends the process with a
 * NullPointerException naming that resource. No view is optional here, so removing any of these
 * IDs from the layout makes every bind of it fail.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;

public final class FragmentMineBinding implements ViewBinding {
    /**
     * Not looked up by ID: bind casts the view it was given, so this is the top of the inflated
     * tree, not a child.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView accessList;
    @NonNull
    public final TextView inviteGuestCode;
    @NonNull
    public final LinearLayout layout;
    /**
     * Typed as a Switch, unlike the TextView fields around it; the lookup in bind fails with
     * ClassCastException if the view with ID me_allow is another class.
     */
    @NonNull
    public final Switch meAllow;
    @NonNull
    public final ImageView myHead;
    @NonNull
    public final CardView myHeadView;
    @NonNull
    public final TextView myHouse;
    @NonNull
    public final TextView myHuhutong;
    @NonNull
    public final TextView myQr;
    @NonNull
    public final TextView nickName;
    @NonNull
    public final TextView relBle;
    @NonNull
    public final TextView relCallLog;
    @NonNull
    public final TextView relCallProperty;
    @NonNull
    public final TextView relCurrentLog;
    @NonNull
    public final TextView relFace;
    /**
     * The only rel* field typed as ImageButton; every other rel* field is a TextView.
     */
    @NonNull
    public final ImageButton relMessage;
    @NonNull
    public final TextView relOpenPwd;
    @NonNull
    public final TextView relOpenRecord;
    @NonNull
    public final TextView relOpenSetting;
    @NonNull
    public final TextView relSetting;
    @NonNull
    public final SwipeRefreshLayout sr;
    @NonNull
    public final ImageView top;
    @NonNull
    public final TextView userIdentifyCode;
    @NonNull
    public final TextView userMobile;

    /**
     * Argument order must match the call at the end of bind; 17 parameters share the TextView
     * type, so swapping two of them still compiles but binds fields to the wrong views.
     */
    private FragmentMineBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView accessList,
            @NonNull TextView inviteGuestCode,
            @NonNull LinearLayout layout,
            @NonNull Switch meAllow,
            @NonNull ImageView myHead,
            @NonNull CardView myHeadView,
            @NonNull TextView myHouse,
            @NonNull TextView myHuhutong,
            @NonNull TextView myQr,
            @NonNull TextView nickName,
            @NonNull TextView relBle,
            @NonNull TextView relCallLog,
            @NonNull TextView relCallProperty,
            @NonNull TextView relCurrentLog,
            @NonNull TextView relFace,
            @NonNull ImageButton relMessage,
            @NonNull TextView relOpenPwd,
            @NonNull TextView relOpenRecord,
            @NonNull TextView relOpenSetting,
            @NonNull TextView relSetting,
            @NonNull SwipeRefreshLayout sr,
            @NonNull ImageView top,
            @NonNull TextView userIdentifyCode,
            @NonNull TextView userMobile
    ) {

        this.rootView = rootView;
        this.accessList = accessList;
        this.inviteGuestCode = inviteGuestCode;
        this.layout = layout;
        this.meAllow = meAllow;
        this.myHead = myHead;
        this.myHeadView = myHeadView;
        this.myHouse = myHouse;
        this.myHuhutong = myHuhutong;
        this.myQr = myQr;
        this.nickName = nickName;
        this.relBle = relBle;
        this.relCallLog = relCallLog;
        this.relCallProperty = relCallProperty;
        this.relCurrentLog = relCurrentLog;
        this.relFace = relFace;
        this.relMessage = relMessage;
        this.relOpenPwd = relOpenPwd;
        this.relOpenRecord = relOpenRecord;
        this.relOpenSetting = relOpenSetting;
        this.relSetting = relSetting;
        this.sr = sr;
        this.top = top;
        this.userIdentifyCode = userIdentifyCode;
        this.userMobile = userMobile;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // All the child fields point into the tree under this root, so replacing or discarding the
        // root leaves them referring to views that are no longer shown.
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment, so the returned root carries
        // no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's root instead of parent, so bind below
        // gets the tree it expects.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        missingId:
        {
            // Lookups run in field order, so when several IDs are missing the error reports the
            // first one in this sequence, for example access_list before user_mobile.
            id = R.id.access_list;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and returns the match cast to the declared type.
            TextView accessList = ViewBindings.findChildViewById(rootView, R.id.access_list);
            if (accessList == null) {
                break missingId;
            }

            id = R.id.invite_guest_code;
            TextView inviteGuestCode = ViewBindings.findChildViewById(rootView, R.id.invite_guest_code);
            if (inviteGuestCode == null) {
                break missingId;
            }

            // This field is the child with ID layout, found by lookup like the others; it is not
            // the root.
            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
            if (layout == null) {
                break missingId;
            }

            id = R.id.me_allow;
            Switch meAllow = ViewBindings.findChildViewById(rootView, R.id.me_allow);
            if (meAllow == null) {
                break missingId;
            }

            id = R.id.my_head;
            ImageView myHead = ViewBindings.findChildViewById(rootView, R.id.my_head);
            if (myHead == null) {
                break missingId;
            }

            id = R.id.my_head_view;
            CardView myHeadView = ViewBindings.findChildViewById(rootView, R.id.my_head_view);
            if (myHeadView == null) {
                break missingId;
            }

            id = R.id.my_house;
            TextView myHouse = ViewBindings.findChildViewById(rootView, R.id.my_house);
            if (myHouse == null) {
                break missingId;
            }

            id = R.id.my_huhutong;
            TextView myHuhutong = ViewBindings.findChildViewById(rootView, R.id.my_huhutong);
            if (myHuhutong == null) {
                break missingId;
            }

            id = R.id.my_qr;
            TextView myQr = ViewBindings.findChildViewById(rootView, R.id.my_qr);
            if (myQr == null) {
                break missingId;
            }

            id = R.id.nick_name;
            TextView nickName = ViewBindings.findChildViewById(rootView, R.id.nick_name);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.rel_ble;
            TextView relBle = ViewBindings.findChildViewById(rootView, R.id.rel_ble);
            if (relBle == null) {
                break missingId;
            }

            id = R.id.rel_call_log;
            TextView relCallLog = ViewBindings.findChildViewById(rootView, R.id.rel_call_log);
            if (relCallLog == null) {
                break missingId;
            }

            id = R.id.rel_call_property;
            TextView relCallProperty = ViewBindings.findChildViewById(rootView, R.id.rel_call_property);
            if (relCallProperty == null) {
                break missingId;
            }

            id = R.id.rel_current_log;
            TextView relCurrentLog = ViewBindings.findChildViewById(rootView, R.id.rel_current_log);
            if (relCurrentLog == null) {
                break missingId;
            }

            id = R.id.rel_face;
            TextView relFace = ViewBindings.findChildViewById(rootView, R.id.rel_face);
            if (relFace == null) {
                break missingId;
            }

            id = R.id.rel_message;
            ImageButton relMessage = ViewBindings.findChildViewById(rootView, R.id.rel_message);
            if (relMessage == null) {
                break missingId;
            }

            id = R.id.rel_open_pwd;
            TextView relOpenPwd = ViewBindings.findChildViewById(rootView, R.id.rel_open_pwd);
            if (relOpenPwd == null) {
                break missingId;
            }

            id = R.id.rel_open_record;
            TextView relOpenRecord = ViewBindings.findChildViewById(rootView, R.id.rel_open_record);
            if (relOpenRecord == null) {
                break missingId;
            }

            id = R.id.rel_open_setting;
            TextView relOpenSetting = ViewBindings.findChildViewById(rootView, R.id.rel_open_setting);
            if (relOpenSetting == null) {
                break missingId;
            }

            id = R.id.rel_setting;
            TextView relSetting = ViewBindings.findChildViewById(rootView, R.id.rel_setting);
            if (relSetting == null) {
                break missingId;
            }

            id = R.id.sr;
            SwipeRefreshLayout sr = ViewBindings.findChildViewById(rootView, R.id.sr);
            if (sr == null) {
                break missingId;
            }

            id = R.id.top;
            ImageView top = ViewBindings.findChildViewById(rootView, R.id.top);
            if (top == null) {
                break missingId;
            }

            id = R.id.user_identify_code;
            TextView userIdentifyCode = ViewBindings.findChildViewById(rootView, R.id.user_identify_code);
            if (userIdentifyCode == null) {
                break missingId;
            }

            id = R.id.user_mobile;
            TextView userMobile = ViewBindings.findChildViewById(rootView, R.id.user_mobile);
            if (userMobile == null) {
                break missingId;
            }

            // Reached only after all 24 lookups returned a view; the root is cast to
            // ConstraintLayout here, so a root of another type throws ClassCastException only at
            // this point, after every child was found.
            return new FragmentMineBinding((ConstraintLayout) rootView, accessList,
                    inviteGuestCode, layout, meAllow, myHead, myHeadView, myHouse, myHuhutong, myQr,
                    nickName, relBle, relCallLog, relCallProperty, relCurrentLog, relFace, relMessage,
                    relOpenPwd, relOpenRecord, relOpenSetting, relSetting, sr, top, userIdentifyCode,
                    userMobile);
        }
        // getResourceName turns the numeric ID into its package:type/entry form so the message
        // shows which layout entry is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
