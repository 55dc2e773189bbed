/*
 * Stand-in for AnyLayer 3.x (per.goweii.anylayer): utils.AnimatorHelper. No registry serves
 * AnyLayer (it is published on JitPack only), so this holds only the animator factories the app
 * calls. Each returns a new, unstarted animator of the given view.
 */
package per.goweii.anylayer.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class AnimatorHelper {

    private static final long DURATION = 300L;

    private AnimatorHelper() {
    }

    /** Slides the view up from below the bottom of its parent to where it is laid out. */
    public static Animator createBottomInAnim(View target) {
        return withDuration(ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, distanceToBottom(target), 0f));
    }

    /** Slides the view down until it is below the bottom of its parent. */
    public static Animator createBottomOutAnim(View target) {
        return withDuration(ObjectAnimator.ofFloat(target, View.TRANSLATION_Y,
                target.getTranslationY(), distanceToBottom(target)));
    }

    public static Animator createAlphaInAnim(View target) {
        return withDuration(ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f));
    }

    public static Animator createAlphaOutAnim(View target) {
        return withDuration(ObjectAnimator.ofFloat(target, View.ALPHA, target.getAlpha(), 0f));
    }

    /** Fades the view in while it moves down from a little above its place. */
    public static Animator createTopAlphaInAnim(View target) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, -shortDistance(target), 0f));
        return withDuration(set);
    }

    /** Fades the view out while it moves down a little. */
    public static Animator createBottomAlphaOutAnim(View target) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(target, View.ALPHA, target.getAlpha(), 0f),
                ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.getTranslationY(),
                        shortDistance(target)));
        return withDuration(set);
    }

    private static Animator withDuration(Animator animator) {
        animator.setDuration(DURATION);
        return animator;
    }

    private static float distanceToBottom(View target) {
        if (target.getParent() instanceof ViewGroup) {
            int parentHeight = ((ViewGroup) target.getParent()).getHeight();
            if (parentHeight > target.getTop()) {
                return parentHeight - target.getTop();
            }
        }
        return target.getHeight();
    }

    private static float shortDistance(View target) {
        return target.getHeight() * 0.2f;
    }
}
