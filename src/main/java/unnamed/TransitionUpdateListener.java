/*
 * Drives one insets animation frame by frame: the track receives the animator's fraction, and its
 * interpolated progress then decides how far each flagged insets type has moved from start toward
 * end. A builder suited to the running SDK level is seeded with the start state. Each of ten type
 * bits is either copied unchanged or inset by the remaining distance, and the resulting insets go
 * to the target view together with this animation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class TransitionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final InsetsAnimationState animationState;
    public final InsetsCompat2 startState;
    public final InsetsCompat2 endState;
    public final int changeFlags;
    public final View targetView;

    public TransitionUpdateListener(InsetsAnimationState animationState, InsetsCompat2 startState, InsetsCompat2 endState, int changeFlags, View targetView) {
        this.animationState = animationState;
        this.startState = startState;
        this.endState = endState;
        this.changeFlags = changeFlags;
        this.targetView = targetView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float animatedFraction = animator.getAnimatedFraction();
        AnimationTrack track = this.animationState.track;
        // The track must receive the new fraction before the interpolated progress is read, or the
        // previous frame's value would be used.
        track.setProgress(animatedFraction);
        float interpolatedProgress = track.getInterpolatedProgress();
        PathInterpolator interpolator = InsetsAnimationHelper.defaultInterpolator;
        int sdk = Build.VERSION.SDK_INT;
        InsetsCompat2 start = this.startState;
        // Newer SDK levels are checked first, so the first matching threshold picks the builder,
        // and anything below 29 gets the legacy one.
        InsetsBuilder c = sdk >= 34 ? new InsetsBuilderApi34(start) : sdk >= 31 ? new InsetsBuilderApi31(start) : sdk >= 30 ? new ReplayWriter(start) : sdk >= 29 ? new BaseRecordWriter(start) : new InsetsBuilderLegacy(start);
        // One bit per insets type; types flagged in changeFlags are adjusted by the remaining progress.
        for (int functionalIndex = 0; functionalIndex < 10; functionalIndex = functionalIndex + 1) {
            int i = 1 << functionalIndex;
            if ((i & this.changeFlags) == 0) {
                InsetsImpl sizing = start.impl;
                // Types not named in changeFlags keep their start value for the whole animation.
                c.setInsets(i, sizing.getInsets(i));
            } else {
                InsetsImpl sizing2 = start.impl;
                EdgeInsets g = sizing2.getInsets(i);
                EdgeInsets g2 = this.endState.impl.getInsets(i);
                float f = 1.0f - interpolatedProgress;
                // The amount for each edge is (start - end) * (1 - progress), rounded half up for
                // non-negative values because the cast truncates toward zero. With top 100, end
                // top 0 and progress 0.25, the amount is 75.5, which becomes 75. At progress 1
                // every amount is 0.
                c.setInsets(i, InsetsCompat2.inset(g, (int) (((g.left - g2.left) * f) + 0.5d), (int) (((g.top - g2.top) * f) + 0.5d), (int) (((g.right - g2.right) * f) + 0.5d), (int) (((g.bottom - g2.bottom) * f) + 0.5d)));
            }
        }
        InsetsCompat2 b = c.build();
        // The dispatch reports only this listener's animation as running.
        List animations = Collections.singletonList(this.animationState);
        InsetsAnimationHelper.dispatchProgress(this.targetView, b, animations);
    }
}
