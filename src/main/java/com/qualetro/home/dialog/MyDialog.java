/*
 * Static helpers that each start a chain on per.goweii.anylayer.a_2 with a layout resource and
 * attach actions to view ids in it: admitting a user to a house, dialing a number, deleting a
 * user, logging out through a LogOut request, showing clickable agreement links, choosing a
 * guest-access type and exiting to login, plus a b_2 date picker. The methods share no state.
 * agreement is the only one that returns something: the d_2 from its chain, which it does not end
 * with S() as the other layer-based methods do.
 */
package com.qualetro.home.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualetro.home.Const;
import com.qualetro.home.MyApp;
import com.qualetro.home.R;
import com.qualetro.home.activity.GuestTimeActivity;
import com.qualetro.home.activity.PwdGuestAddActivity;
import com.qualetro.home.activity.SettingActivity;
import com.qualetro.home.activity.WebActivity;
import com.qualetro.home.activity.fragment.HomeFragment;
import com.qualetro.home.activity.login.LoginActivity;
import com.qualetro.home.http.LogOut;
import com.qualetro.home.model.LoginHouseModel;
import com.qualetro.home.util.Util;
import com.qualetro.home.views.MyToast;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import e.b_2;

import g.g_2;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import per.goweii.anylayer.d_2;

import r8.a_2;

public class MyDialog {
    private static final String TAG = "MyDialog";

    /**
     * Asks whether the named user may join the current house; the caller's listener is given for
     * both R.id.esc and R.id.ok, so any difference between the two buttons must be handled inside
     * it, and String.format prints a null name as null.
     */
    public static void agreeUser(String name, d_2.n_2 listener) {
        // The first d_2.j_2 pairs a_2.a for createInAnimator with a_2.c for createOutAnimator and
        // the second pairs a_2.h with a_2.j; tell and dellUser repeat both pairs, while logOut and
        // esc keep the first and replace the second with a_2.w and a_2.e.
        per.goweii.anylayer.a_2.a().r0(R.layout.dialog_agree_user)
                .x0(Gravity.BOTTOM)
                .o0(0.01f).p0(R.color.dialog_bg)
                .n0(new d_2.j_2() {
                    @Nullable
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return a_2.a(target);
                    }

                    @Nullable
                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return a_2.c(target);
                    }
                })
                .q0(new d_2.j_2() {
                    @Nullable
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return a_2.h(target);
                    }

                    @Nullable
                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return a_2.j(target);
                    }
                })
                .g(layer -> ((TextView) layer.o(R.id.message)).setText(String.format("是同意 %s，加入当前房屋", name)))
                .z(listener, R.id.esc)
                .z(listener, R.id.ok)
                .S();
    }

    /**
     * Shows telph in the message view; R.id.esc is passed to A with no action of its own, while
     * R.id.call builds a dial intent.
     */
    public static void tell(String telph) {
        per.goweii.anylayer.a_2.a().r0(R.layout.dialog_tell)
                .x0(Gravity.BOTTOM)
                .o0(0.01f).p0(R.color.dialog_bg)
                .n0(new d_2.j_2() {
                    @Nullable
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return a_2.a(target);
                    }

                    @Nullable
                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return a_2.c(target);
                    }
                })
                .q0(new d_2.j_2() {
                    @Nullable
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return a_2.h(target);
                    }

                    @Nullable
                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return a_2.j(target);
                    }
                })
                .g(layer -> ((TextView) layer.o(R.id.message)).setText(telph))
                .A(R.id.esc)
                .z((layer, view) -> {
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call; the number is appended to tel: exactly as given.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telph));
                    // No Activity or Context is passed into tell, so the intent is started from
                    // whatever MyApp.nowActivity() returns at click time.
                    MyApp.nowActivity().startActivity(intent);
                }, R.id.call)
                .S();
    }

    /**
     * Gives b_2 a range that starts at oldDate, or at the current moment when oldDate is null, and
     * ends at the fixed day set below.
     */
    public static void chooseDate(Context context, g_2 callback, String oldDate) {
        Calendar fromCalendar = Calendar.getInstance();
        if (oldDate != null) {
            // oldDate must begin with a yyyy-MM-dd date; parsing from a ParsePosition at index 0
            // ignores any trailing text such as a time, and the parsed value has midnight as its
            // time of day.
            fromCalendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(oldDate, new ParsePosition(0)));
        }
        // The end keeps the current time of day, since only year, month and day are replaced;
        // Calendar months are zero-based, hence the DECEMBER constant.
        Calendar toCalendar = Calendar.getInstance();
//        一直到 2060年12月31日
        toCalendar.set(2060, Calendar.DECEMBER, 31);
        new b_2(context, callback).b(fromCalendar, toCalendar).a().u();

    }

    /**
     * Asks whether to delete userName along with all its permissions; unlike agreeUser, only
     * R.id.ok reaches the caller's listener, and R.id.esc is passed to A on its own.
     */
    public static void dellUser(String userName, d_2.n_2 listener) {
        per.goweii.anylayer.a_2.a().r0(R.layout.dialog_dell_user)
                .x0(Gravity.BOTTOM)
                .o0(0.01f).p0(R.color.dialog_bg)
                .n0(new d_2.j_2() {
                    @Nullable
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return a_2.a(target);
                    }

                    @Nullable
                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return a_2.c(target);
                    }
                })
                .q0(new d_2.j_2() {
                    @Nullable
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return a_2.h(target);
                    }

                    @Nullable
                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return a_2.j(target);
                    }
                })
                .g(layer -> ((TextView) layer.o(R.id.message)).setText(String.format("是否将 %s 删除，同时删除所有权限", userName)))
                .A(R.id.esc)
                .z(listener, R.id.ok)
                .S();
    }

    public static void logOut(SettingActivity activity) {
        // Takes the SettingActivity as its argument, whereas agreeUser, tell, dellUser and esc
        // call the argument-less a_2.a().
        per.goweii.anylayer.a_2.b(activity).r0(R.layout.dialog_logout)
                .x0(Gravity.CENTER)
                .m0(true).p0(R.color.dialog_bg)
                .n0(new d_2.j_2() {
                    @Nullable
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return a_2.a(target);
                    }

                    @Nullable
                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return a_2.c(target);
                    }
                })
                .q0(new d_2.j_2() {
                    @Nullable
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return a_2.w(target);
                    }

                    @Nullable
                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return a_2.e(target);
                    }
                })
                .A(R.id.esc)
                .z((layer, view) -> {
                    new LogOut(model -> {
                        // Only a response code equal to Const.HttpOk counts as success, showing a
                        // toast and calling activity.logOutCallback(); any other code shows the
                        // server's message through MyToast.showError.
                        if (model.getCode() == Const.HttpOk) {
                            MyToast.showSuccess("已注销");
                            activity.logOutCallback();
                        } else {
                            MyToast.showError(model.getMsg());
                        }
                    }).execute();
                }, R.id.ok)
                .S();
    }

    /**
     * Builds the agreement prompt for LoginActivity, where R.id.sure calls activity.agreement(),
     * and returns the configured d_2 to the caller.
     */
    public static d_2 agreement(LoginActivity activity) {
        return per.goweii.anylayer.a_2.b(activity).r0(R.layout.dialog_agreement)
                .x0(Gravity.CENTER).m0(true).o0(0.01f)
                .p0(R.color.dialog_bg)
                .f(new d_2.j_2() {
                    @Nullable
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return a_2.h(target);
                    }

                    @Nullable
                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return a_2.j(target);
                    }
                })
                .g(layer -> {
                    TextView messge = layer.o(R.id.message);

                    SpannableStringBuilder spannableString = new SpannableStringBuilder();

                    // Html.fromHtml strips the markup, so the span offsets below count characters
                    // of the rendered text, not of the raw agreement_message resource.
                    spannableString.append(Html.fromHtml(activity.getResources().getString(R.string.agreement_message)));
                    // Each span starts WebActivity with its own number, 1 for the first link and 2
                    // for the second, and only then calls layer.j().
                    ClickableSpan clickableSpan1 = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            WebActivity.start(activity, 1);
                            layer.j();
                        }
                    };

                    ClickableSpan clickableSpan2 = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            WebActivity.start(activity, 2);
                            layer.j();
                        }
                    };

                    // Offsets are fixed: the first span covers rendered characters 116 to 121 and
                    // the second 124 to 129, because the end index is exclusive; they must move
                    // whenever the message text changes, and a rendered text shorter than 130
                    // characters makes setSpan throw IndexOutOfBoundsException.
                    spannableString.setSpan(clickableSpan1, 116, 122, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(clickableSpan2, 124, 130, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Without LinkMovementMethod the TextView does not pass taps to its
                    // ClickableSpans, so neither link would respond.
                    messge.setMovementMethod(LinkMovementMethod.getInstance());
                    messge.setText(spannableString);

                }).A(R.id.esc).z(
                        (layer, view) -> activity.agreement(),
                        R.id.sure);

    }

    /**
     * Offers guest access by QR code or by password; each option starts its own activity,
     * GuestTimeActivity or PwdGuestAddActivity, from the given Activity.
     */
    public static void guestType(Activity activity) {
        per.goweii.anylayer.a_2.b(activity).r0(R.layout.dialog_guest_type)
                .x0(Gravity.CENTER).o0(0.01f).p0(R.color.dialog_bg)
                .g(layer -> {
                    // Visibility is read from LoginHouseModel inside the g callback: MOUDLE17
                    // controls R.id.guest_qr and MYSET7 controls R.id.guest_pwd, and GONE removes
                    // a hidden option from the layout instead of leaving a gap.
                    if (LoginHouseModel.getInstance().getMOUDLE17()) {
                        layer.o(R.id.guest_qr).setVisibility(View.VISIBLE);
                    } else {
                        layer.o(R.id.guest_qr).setVisibility(View.GONE);
                    }
                    if (LoginHouseModel.getInstance().getMYSET7()) {
                        layer.o(R.id.guest_pwd).setVisibility(View.VISIBLE);
                    } else {
                        layer.o(R.id.guest_pwd).setVisibility(View.GONE);
                    }
                })
                .f(new d_2.j_2() {
                    @Nullable
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return a_2.h(target);
                    }

                    @Nullable
                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return a_2.j(target);
                    }
                }).z(
                        (layer, view) -> activity.startActivity(new Intent(activity, GuestTimeActivity.class)),
                        R.id.guest_qr).z(
                        (layer, view) -> activity.startActivity(new Intent(activity, PwdGuestAddActivity.class)),
                        R.id.guest_pwd
                ).A(R.id.esc)
                .S();
    }

    /**
     * On R.id.ok this sets HomeFragment.isRefresh, runs Util.exit and MyApp.exit, logs out of
     * NIMClient's AuthService and starts LoginActivity, in that order.
     */
    public static void esc(SettingActivity activity) {
        per.goweii.anylayer.a_2.a().r0(R.layout.dialog_esc)
                .x0(Gravity.CENTER)
                .m0(true).p0(R.color.dialog_bg)
                .n0(new d_2.j_2() {
                    @Nullable
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return a_2.a(target);
                    }

                    @Nullable
                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return a_2.c(target);
                    }
                })
                .q0(new d_2.j_2() {
                    @Nullable
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return a_2.w(target);
                    }

                    @Nullable
                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return a_2.e(target);
                    }
                })
                .A(R.id.esc)
                .z((layer, view) -> {

                        HomeFragment.isRefresh = true;
                        Util.exit(MyApp.getContext());
                        MyApp.exit();

                        NIMClient.getService(AuthService.class).logout();
                        activity.start(LoginActivity.class);

                }, R.id.ok)
                .S();
    }

}
