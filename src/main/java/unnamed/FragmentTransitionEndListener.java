/*
 * Animator listener that finishes one fragment animation. It ends the container's view transition,
 * then applies the operation's final state to the view when popping or when that state is 3. It
 * then completes the effect held by the animation info and logs when verbose logging is enabled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class FragmentTransitionEndListener extends AnimatorListenerAdapter {
   public final AnimationInfo animationInfo;
   public final ViewGroup container;
   public final boolean isPop;
   public final FragmentOperation operation;
   public final View view;

   public FragmentTransitionEndListener(ViewGroup container, View view, boolean isPop, FragmentOperation operation, AnimationInfo animationInfo) {
      this.container = container;
      this.view = view;
      this.isPop = isPop;
      this.operation = operation;
      this.animationInfo = animationInfo;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // getClass() serves only as a null check and throws if the animator is null.
      animator.getClass();
      // Runs first so the container releases the view it held for the transition before any state
      // is applied.
      this.container.endViewTransition(this.view);
      if (this.isPop || this.operation.finalState == 3) {
         ViewGroup container = this.container;
         View view = this.view;
         view.getClass();
         OperationStates.applyState(this.operation.finalState, view, container);
      }

      ((FragmentOperation)this.animationInfo.effect.operation).completeEffect(this.animationInfo);
      // The message is built and logged only when log level 2 is enabled.
      if (FragmentLogs.isLoggingEnabled(2)) {
         Log.v("FragmentManager", "Animator from operation " + this.operation + " has ended.");
      }

   }
}
