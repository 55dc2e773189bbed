/*
 * Builds the app's modal prompts with the AnyLayer dialog builder. Each static method sets a
 * layout, a gravity, a dimmed background and enter and exit animators, fills its views in a
 * bindData step, and wires click handlers that dismiss the dialog. Most methods call show()
 * themselves, but agreement returns the configured Layer so its caller decides when to show it.
 * Results go back to the caller through methods on the passed activity or through a
 * Layer.OnClickListener argument. A separate helper opens a time picker limited to a date range.
 */
package com.qualetro.home.views.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualetro.home.MyApp;
import com.qualetro.home.R;
import com.qualetro.home.activity.GuestTimeActivity;
import com.qualetro.home.activity.PwdGuestAddActivity;
import com.qualetro.home.activity.SettingActivity;
import com.qualetro.home.activity.WebActivity;
import com.qualetro.home.activity.fragment.HomeFragment;
import com.qualetro.home.activity.login.LoginActivity;
import com.qualetro.home.base.Http;
import com.qualetro.home.http.LogOut;
import com.qualetro.home.model.LoginHouseModel;
import com.qualetro.home.util.Util;
import com.qualetro.home.views.MyToast;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;
import per.goweii.anylayer.utils.AnimatorHelper;

/**
 * Holds only static dialog factories and keeps no state apart from the log tag, so each call
 * builds a new layer.
 */
public class MyDialog {
    private static final String TAG = "MyDialog";


    /**
     * Lets the user choose how to add a guest: each option button starts its own activity, and the
     * esc button only closes the dialog.
     */
    public static void guestType(Activity activity) {
        AnyLayer.dialog(activity)
                .contentView(R.layout.dialog_guest_type)
                .gravity(Gravity.CENTER)
                .backgroundBlurPercent(0.01f)
                .backgroundColorRes(R.color.dialog_bg)
                .bindData(layer -> {
                    // Each option is visible only when its flag on the LoginHouseModel singleton
                    // is true. GONE, unlike INVISIBLE, gives up the button's space in the layout,
                    // so with both flags false only esc is left.
                    if (LoginHouseModel.getInstance().getMOUDLE17()) {
                        layer.getView(R.id.guest_qr).setVisibility(View.VISIBLE);
                    } else {
                        layer.getView(R.id.guest_qr).setVisibility(View.GONE);
                    }
                    if (LoginHouseModel.getInstance().getMYSET7()) {
                        layer.getView(R.id.guest_pwd).setVisibility(View.VISIBLE);
                    } else {
                        layer.getView(R.id.guest_pwd).setVisibility(View.GONE);
                    }
                })
                .animator(new Layer.AnimatorCreator() {
                    // Content slides in from the bottom and leaves the same way.
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onClickToDismiss((layer, v) -> {
                    // onClickToDismiss closes the dialog as well as running this handler, so the
                    // chooser is gone when the started activity finishes.
                    activity.startActivity(new Intent(activity, GuestTimeActivity.class));
                }, R.id.guest_qr)
                .onClickToDismiss((layer, v) -> {
                    activity.startActivity(new Intent(activity, PwdGuestAddActivity.class));
                }, R.id.guest_pwd)
                .onClickToDismiss(R.id.esc)
                .show();
    }

    /**
     * Returns the configured agreement dialog without showing it, so the caller must call show()
     * on the result. Links inside the message open WebActivity, and the sure button passes control
     * back through activity.agreement().
     */
    public static Layer agreement (LoginActivity activity) {
        return AnyLayer.dialog(activity)
                .contentView(R.layout.dialog_agreement)
                .gravity(Gravity.CENTER)
                .avoidStatusBar(true)
                .backgroundBlurPercent(0.01f)
                .backgroundColorRes(R.color.dialog_bg)
                .animator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .bindData(layer -> {

                    // bindData runs once the layer's views exist, so the message view can be
                    // looked up and filled here.
                    TextView view = layer.getView(R.id.message);

                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // Html.fromHtml turns the resource's markup into styled text. The span offsets
                    // below index into this rendered text, not the raw resource, so markup tags do
                    // not count toward them.
                    builder.append(Html.fromHtml(activity.getResources().getString(R.string.agreement_message)));

                    // Each span opens WebActivity with argument 1 or 2 and dismisses the prompt,
                    // so following a link leaves the agreement dialog.
                    ClickableSpan clickableSpan1 = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            WebActivity.start(activity, 1);
                            layer.dismiss();
                        }
                    };
                    ClickableSpan clickableSpan2 = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            WebActivity.start(activity, 2);
                            layer.dismiss();
                        }
                    };

                    // The offsets are fixed character positions: the first link covers characters
                    // 116 to 121 and the second covers 124 to 129, because the end index is
                    // exclusive. They must line up with the link words in every translation of
                    // R.string.agreement_message, and setSpan throws IndexOutOfBoundsException if
                    // the rendered text is shorter than 130 characters.
                    builder.setSpan(clickableSpan1, 116, 122, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(clickableSpan2, 124, 130, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Without LinkMovementMethod the TextView draws the spans but does not pass
                    // taps to their onClick.
                    view.setMovementMethod(LinkMovementMethod.getInstance());
                    view.setText(builder);
                })
                .onClickToDismiss(R.id.esc)
                .onClickToDismiss((layer, v) -> {
                    // The dismiss comes from onClickToDismiss; the login screen's agreement method
                    // decides what acceptance does next.
                    activity.agreement();
                }, R.id.sure);
    }

    /**
     * Asks the user to confirm the LogOut request. The dialog closes as soon as ok is tapped,
     * before the request answers, and the result is reported by toast.
     */
    public static void logOut (SettingActivity activity) {
        AnyLayer.dialog(activity)
                .contentView(R.layout.dialog_logout)
                .gravity(Gravity.CENTER)
                .avoidStatusBar(true)
                .backgroundColorRes(R.color.dialog_bg)
                .backgroundAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createAlphaOutAnim(target);
                    }
                })
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createTopAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaOutAnim(target);
                    }
                })
                .onClickToDismiss(R.id.esc)
                .onClickToDismiss((layer, v) -> {
                    // The outcome depends on the response code alone. Only Http.HttpOk shows the
                    // success toast and calls activity.logOutCallback(); any other code shows the
                    // server's message and leaves the settings screen as it is.
                    new LogOut(model -> {
                        if (model.getCode() == Http.HttpOk) {
                            MyToast.showSuccess("已注销");
                            activity.logOutCallback();
                        } else {
                            MyToast.showError(model.getMsg());
                        }
                    }).execute();
                }, R.id.ok)
                .show();
    }

    /**
     * Exit confirmation: on ok it raises the home refresh flag, runs the two app-level exit calls
     * and opens LoginActivity from the settings screen.
     */
    public static void esc (SettingActivity activity) {
        AnyLayer.dialog()
                .contentView(R.layout.dialog_esc)
                .gravity(Gravity.CENTER)
                .avoidStatusBar(true)
                .backgroundColorRes(R.color.dialog_bg)
                .backgroundAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createAlphaOutAnim(target);
                    }
                })
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createTopAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaOutAnim(target);
                    }
                })
                .onClickToDismiss(R.id.esc)
                .onClickToDismiss((layer, v) -> {
                    // The refresh flag is raised first. Util.exit and MyApp.exit then run, and
                    // LoginActivity is started from activity only after both calls return.
                    HomeFragment.isRefresh = true;
                    Util.exit(MyApp.getContext());
                    MyApp.exit();
                    activity.start(LoginActivity.class);
                }, R.id.ok)
                .show();
    }

    /**
     * Shows a phone number in a bottom sheet and offers to dial it. The string given is both
     * displayed and placed into the tel: URI.
     */
    public static void tell(String tell) {
        AnyLayer.dialog()
                .contentView(R.layout.dialog_tell)
                .gravity(Gravity.BOTTOM)
                .backgroundBlurPercent(0.01f)
                .backgroundColorRes(R.color.dialog_bg)
                .backgroundAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createAlphaOutAnim(target);
                    }
                })
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .bindData(layer -> {
                    TextView textView = layer.getView(R.id.message);
                    textView.setText(tell);
                })
                .onClickToDismiss(R.id.esc)
                .onClickToDismiss((layer, v) -> {
                    // ACTION_DIAL opens the dialer with the number filled in and needs no call
                    // permission; the user still presses call there. Because this method receives
                    // no context, the activity comes from MyApp.nowActivity(). For example, tell
                    // "12345" gives the URI tel:12345.
                    Intent intentPhone = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tell));
                    MyApp.nowActivity().startActivity(intentPhone);
                }, R.id.call)
                .show();
    }

    //确认删除用户
    public static void dellUser(String name, Layer.OnClickListener listener) {
        // Bottom sheet asking whether to remove the named user along with all their rights. The
        // listener is attached only to ok, so esc closes the dialog without calling it.
        AnyLayer.dialog()
                .contentView(R.layout.dialog_dell_user)
                .gravity(Gravity.BOTTOM)
                .backgroundBlurPercent(0.01f)
                .backgroundColorRes(R.color.dialog_bg)
                .backgroundAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createAlphaOutAnim(target);
                    }
                })
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .bindData(layer -> {
                    TextView textView = layer.getView(R.id.message);
                    // The name fills the %s in the prompt. String.format would print a null name
                    // as the text "null".
                    textView.setText(String.format("是否将 %s 删除，同时删除所有权限", name));
                })
                .onClickToDismiss(R.id.esc)
                .onClickToDismiss(listener, R.id.ok)
                .show();
    }

    public static void agreeUser(String name, Layer.OnClickListener listener) {
        // Bottom sheet asking whether to let the named user join the current house. Unlike
        // dellUser, the same listener receives both the esc tap and the ok tap, so it must compare
        // v.getId() with R.id.esc and R.id.ok to tell the two buttons apart.
        AnyLayer.dialog()
                .contentView(R.layout.dialog_agree_user)
                .gravity(Gravity.BOTTOM)
                .backgroundBlurPercent(0.01f)
                .backgroundColorRes(R.color.dialog_bg)
                .backgroundAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createAlphaOutAnim(target);
                    }
                })
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .bindData(layer -> {
                    TextView textView = layer.getView(R.id.message);
                    textView.setText(String.format("是同意 %s，加入当前房屋", name));
                })
                .onClickToDismiss(listener, R.id.esc)
                .onClickToDismiss(listener, R.id.ok)
                .show();
    }

    //选择时间
    public static void chooseDate(Context context, OnTimeSelectListener o, String def) {
        // Opens a time picker whose selectable range starts at def, read as yyyy-MM-dd, or at the
        // current moment when def is null, and ends at a fixed date set below. The chosen value is
        // delivered to o.
        Calendar startDate = Calendar.getInstance();
        if (def != null) {
            // The parsed date is midnight of the given day, so the start keeps no time of day from
            // the current moment.
            startDate.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(def, new ParsePosition(0)));
        }

        Calendar endDate = Calendar.getInstance();

        // set(year, month, day) changes only those three fields, so the end keeps the current time
        // of day from getInstance().
        endDate.set(2060, Calendar.DECEMBER, 31);

        new TimePickerBuilder(context, o).setRangDate(startDate, endDate)
                .build().show();
    }
}
