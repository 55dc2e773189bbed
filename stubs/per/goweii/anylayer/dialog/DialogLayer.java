/*
 * Stand-in for AnyLayer 3.x (per.goweii.anylayer): dialog.DialogLayer. No registry serves AnyLayer
 * (it is published on JitPack only), so this holds only the builder members the app calls. The
 * layer shows its content layout in a full-screen translucent android.app.Dialog over a background
 * of the given colour, placed with the given gravity. Outside touches and the back key dismiss it
 * when the flags allow, and the animator creators run on show and dismiss.
 */
package per.goweii.anylayer.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.Layer;
import per.goweii.anylayer.utils.AnimatorHelper;

/**
 * Shows a layer as a full-screen dialog window: show() builds a frame holding a background view
 * and the content, binds data, shows the window, and starts the enter animators once the frame is
 * first laid out. A second show() is ignored while the window exists. dismiss() plays the exit
 * animators together, and only afterwards does finishDismiss close the window and detach the
 * content, so a later show() reuses the same content view. The dismissing flag turns away repeated
 * dismiss() calls meanwhile.
 */
public class DialogLayer extends Layer {

    /** Ready-made content animations. */
    public enum AnimStyle {
        /** The content slides in from the bottom and out to it. */
        BOTTOM
    }

    private final Context context;
    private int contentLayoutId;
    private int gravity = Gravity.CENTER;
    private int backgroundColorRes;
    /** Kept only: the stand-in draws no blur behind the layer. */
    private float backgroundBlurPercent;
    private boolean avoidStatusBar;
    private AnimatorCreator contentAnimator;
    private AnimatorCreator backgroundAnimator;
    private AnimStyle animStyle;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnKeyBack = true;

    private Dialog dialog;
    private View background;
    private boolean dismissing;

    public DialogLayer(Context context) {
        this.context = context;
    }

    public DialogLayer contentView(int layoutId) {
        this.contentLayoutId = layoutId;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer backgroundColorRes(int colorRes) {
        this.backgroundColorRes = colorRes;
        return this;
    }

    public DialogLayer backgroundBlurPercent(float percent) {
        this.backgroundBlurPercent = percent;
        return this;
    }

    /** When true the layer keeps clear of the status bar. */
    public DialogLayer avoidStatusBar(boolean avoid) {
        this.avoidStatusBar = avoid;
        return this;
    }

    /** The same as contentAnimator. */
    public DialogLayer animator(AnimatorCreator creator) {
        return contentAnimator(creator);
    }

    public DialogLayer contentAnimator(AnimatorCreator creator) {
        this.contentAnimator = creator;
        return this;
    }

    public DialogLayer backgroundAnimator(AnimatorCreator creator) {
        this.backgroundAnimator = creator;
        return this;
    }

    /** Used for the content when no content animator is given. */
    public DialogLayer animStyle(AnimStyle style) {
        this.animStyle = style;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer cancelableOnKeyBack(boolean cancelable) {
        this.cancelableOnKeyBack = cancelable;
        return this;
    }

    @Override
    public DialogLayer bindData(DataBinder dataBinder) {
        super.bindData(dataBinder);
        return this;
    }

    @Override
    public DialogLayer onClick(OnClickListener listener, int... viewIds) {
        super.onClick(listener, viewIds);
        return this;
    }

    @Override
    public DialogLayer onClickToDismiss(OnClickListener listener, int... viewIds) {
        super.onClickToDismiss(listener, viewIds);
        return this;
    }

    @Override
    public DialogLayer onClickToDismiss(int... viewIds) {
        super.onClickToDismiss(viewIds);
        return this;
    }

    @Override
    public void show() {
        if (dialog != null) {
            return;
        }
        if (context == null) {
            throw new IllegalStateException("AnyLayer: no activity to show the layer on");
        }
        FrameLayout root = new FrameLayout(context);
        root.setFitsSystemWindows(avoidStatusBar);
        background = new View(context);
        background.setBackgroundColor(backgroundColorRes == 0
                ? Color.TRANSPARENT : ContextCompat.getColor(context, backgroundColorRes));
        root.addView(background, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View content = obtainContent(root);
        FrameLayout.LayoutParams params = content.getLayoutParams() instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) content.getLayoutParams()
                : new FrameLayout.LayoutParams(content.getLayoutParams() != null
                        ? content.getLayoutParams()
                        : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
        params.gravity = gravity;
        root.addView(content, params);
        root.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && cancelableOnTouchOutside
                    && !isInside(content, event)) {
                dismiss();
                return true;
            }
            return false;
        });

        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(false);
        dialog.setContentView(root, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && cancelableOnKeyBack) {
                dismiss();
            }
            return true;
        });
        dispatchBind();
        dialog.show();
        runAfterLayout(root, () -> {
            List<Animator> animators = new ArrayList<>();
            addIn(animators, backgroundAnimator, background);
            addIn(animators, contentCreator(), content);
            for (Animator animator : animators) {
                animator.start();
            }
        });
    }

    @Override
    public void dismiss() {
        if (dialog == null || dismissing) {
            return;
        }
        dismissing = true;
        View content = contentView();
        List<Animator> animators = new ArrayList<>();
        AnimatorCreator creator = backgroundAnimator;
        if (creator != null) {
            Animator out = creator.createOutAnimator(background);
            if (out != null) {
                animators.add(out);
            }
        }
        creator = contentCreator();
        if (creator != null && content != null) {
            Animator out = creator.createOutAnimator(content);
            if (out != null) {
                animators.add(out);
            }
        }
        if (animators.isEmpty()) {
            finishDismiss();
            return;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finishDismiss();
            }
        });
        set.start();
    }

    /** The content creator in force: the given one, else the one of the anim style, else none. */
    protected AnimatorCreator contentCreator() {
        if (contentAnimator != null) {
            return contentAnimator;
        }
        if (animStyle == AnimStyle.BOTTOM) {
            return new AnimatorCreator() {
                @Override
                public Animator createInAnimator(View target) {
                    return AnimatorHelper.createBottomInAnim(target);
                }

                @Override
                public Animator createOutAnimator(View target) {
                    return AnimatorHelper.createBottomOutAnim(target);
                }
            };
        }
        return null;
    }

    protected boolean isCancelableOnTouchOutside() {
        return cancelableOnTouchOutside;
    }

    protected boolean isCancelableOnKeyBack() {
        return cancelableOnKeyBack;
    }

    /**
     * The content view, inflated from the layout on the first show with the layer's context (so
     * the activity's inflater and theme apply) and detached from any earlier parent.
     */
    protected View obtainContent(ViewGroup parent) {
        View content = contentView();
        if (content == null) {
            content = LayoutInflater.from(parent.getContext()).inflate(contentLayoutId, parent, false);
            attachContent(content);
        } else if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        content.setTranslationX(0f);
        content.setTranslationY(0f);
        content.setAlpha(1f);
        return content;
    }

    /** Runs action once, just before the view is first drawn, when sizes are known. */
    protected static void runAfterLayout(View view, Runnable action) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                action.run();
                return true;
            }
        });
    }

    protected static void addIn(List<Animator> animators, AnimatorCreator creator, View target) {
        if (creator != null && target != null) {
            Animator in = creator.createInAnimator(target);
            if (in != null) {
                animators.add(in);
            }
        }
    }

    private void finishDismiss() {
        Dialog shown = dialog;
        dialog = null;
        dismissing = false;
        View content = contentView();
        try {
            if (shown != null && shown.isShowing()) {
                shown.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // the activity's windows were already removed (it finished during the exit animation)
        }
        if (content != null && content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
    }

    private static boolean isInside(View view, MotionEvent event) {
        Rect rect = new Rect();
        view.getHitRect(rect);
        return rect.contains((int) event.getX(), (int) event.getY());
    }
}
