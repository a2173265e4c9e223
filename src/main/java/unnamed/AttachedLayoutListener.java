/*
 * Waits for the view to be laid out while attached to a window. It then either parks the
 * transition on the controller while its animator runs, or posts the controller's pending
 * animation for it on the container's next animation frame.
 */
package unnamed;

import android.view.View;

public final class AttachedLayoutListener implements View.OnLayoutChangeListener {
    public final TransitionController controller;
    public final ViewRef transition;

    public AttachedLayoutListener(TransitionController controller, ViewRef transition) {
        this.controller = controller;
        this.transition = transition;
    }

    @Override
    public final void onLayoutChange(View v, int l, int t, int r, int b, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Throws NullPointerException at once if the view is null.
        v.getClass();
        if (v.isAttachedToWindow()) {
            v.removeOnLayoutChangeListener(this);
            TransitionController controller = this.controller;
            // While the controller is busy, keep the transition for later instead of posting it now.
            if (controller.animator.isRunning()) {
                controller.deferredTransition = this.transition;
                return;
            }
            PendingAnimation pending = controller.pendingAnimation;
            if (pending != null) {
                // Cleared before posting so the same pending animation is consumed only once.
                controller.pendingAnimation = null;
                ViewRef transition = this.transition;
                View container = ((ValueHolder3) transition.primary).getContainer();
                container.postOnAnimation(new AnimationRunnable(14, transition, pending));
            }
        }
    }
}
