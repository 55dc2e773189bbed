/*
 * Stand-in for AnyLayer 3.x (per.goweii.anylayer): popup.PopupLayer. No registry serves AnyLayer
 * (it is published on JitPack only), so this holds only the members the app calls. The layer shows
 * its content in an android.widget.PopupWindow placed against the target view as align(...) says;
 * the rest of the builder is DialogLayer's.
 */
package per.goweii.anylayer.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.dialog.DialogLayer;

public class PopupLayer extends DialogLayer {

    /** Where the popup goes relative to its target. */
    public static final class Align {
        private Align() {
        }

        /** Which axis the popup is placed along. */
        public enum Direction {
            /**
             * Only VERTICAL exists in this stub, so placement handles only that case; AnyLayer's
             * Align.Direction also offers HORIZONTAL, and its Horizontal and Vertical enums
             * likewise hold more choices than the single CENTER and ABOVE kept here.
             */
            VERTICAL
        }

        public enum Horizontal {
            /** Centred on the target horizontally. */
            CENTER
        }

        public enum Vertical {
            /** Above the target. */
            ABOVE
        }
    }

    private final View targetView;
    private Align.Direction direction = Align.Direction.VERTICAL;
    private Align.Horizontal horizontal = Align.Horizontal.CENTER;
    private Align.Vertical vertical = Align.Vertical.ABOVE;
    /** When true the popup is kept inside the screen. */
    private boolean inside = true;

    private PopupWindow popupWindow;
    private boolean dismissing;

    public PopupLayer(View targetView) {
        super(targetView.getContext());
        this.targetView = targetView;
    }

    public PopupLayer align(Align.Direction direction, Align.Horizontal horizontal,
                            Align.Vertical vertical, boolean inside) {
        this.direction = direction;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.inside = inside;
        return this;
    }

    @Override
    public void show() {
        if (popupWindow != null) {
            return;
        }
        Context context = targetView.getContext();
        FrameLayout holder = new FrameLayout(context);
        View content = obtainContent(holder);
        holder.addView(content);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        holder.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST));
        int width = holder.getMeasuredWidth();
        int height = holder.getMeasuredHeight();

        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        if (direction == Align.Direction.VERTICAL) {
            if (horizontal == Align.Horizontal.CENTER) {
                x += (targetView.getWidth() - width) / 2;
            }
            if (vertical == Align.Vertical.ABOVE) {
                y -= height;
            }
        }
        if (inside) {
            x = Math.max(0, Math.min(x, metrics.widthPixels - width));
            y = Math.max(0, Math.min(y, metrics.heightPixels - height));
        }

        popupWindow = new PopupWindow(holder, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, isCancelableOnKeyBack());
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(isCancelableOnTouchOutside());
        PopupWindow shown = popupWindow;
        popupWindow.setOnDismissListener(() -> {
            if (popupWindow == shown) {
                popupWindow = null;
                dismissing = false;
            }
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
        });
        dispatchBind();
        popupWindow.showAtLocation(targetView, Gravity.NO_GRAVITY, x, y);
        runAfterLayout(holder, () -> {
            List<Animator> animators = new ArrayList<>();
            addIn(animators, contentCreator(), content);
            for (Animator animator : animators) {
                animator.start();
            }
        });
    }

    @Override
    public void dismiss() {
        PopupWindow shown = popupWindow;
        if (shown == null || dismissing) {
            return;
        }
        dismissing = true;
        AnimatorCreator creator = contentCreator();
        Animator out = creator == null || contentView() == null
                ? null : creator.createOutAnimator(contentView());
        if (out == null) {
            shown.dismiss();
            return;
        }
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (shown.isShowing()) {
                    shown.dismiss();
                }
            }
        });
        out.start();
    }
}
