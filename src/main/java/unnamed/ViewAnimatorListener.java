/*
 * Animator listener with two behaviors chosen by variant. Variant 0 forwards start, cancel and end
 * to a lifecycle listener target. Other variants leave start and cancel to the adapter's defaults
 * and finish a view animation on end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {

    public final int variant;

    public final Object target;
    public final View view;

    public ViewAnimatorListener(Object target, View view, int i) {
        this.variant = i;
        this.target = target;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (variant) {
            case 0:
                ((AnimationLifecycleListener) target).onCancel();
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (variant) {
            case 0:
                ((AnimationLifecycleListener) target).onEnd();
                break;
            default:
                ViewAnimation property = (ViewAnimation) target;
                ViewAnimation animation = property;

                // Progress is set to 1.0 before the end is dispatched to the view, so the end is
                // dispatched with the animation at full progress.
                animation.impl.setProgress(1.0f);
                ViewAnimations.dispatchEnd(view, property);
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (variant) {
            case 0:
                ((AnimationLifecycleListener) target).onStart();
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
