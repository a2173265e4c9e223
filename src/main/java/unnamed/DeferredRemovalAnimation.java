/*
 * Plays a wrapped animation for a view, then ends the parent's view transition for that view once
 * the animation is done or is no longer being drawn. Each getTransformation call sets frameSeen.
 * When the wrapped animation first reports completion, finished is set and this set is passed to
 * ViewPreDrawListener.attach. From then on it reports itself running until run sets ended, and the
 * constructor posts the first run.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class DeferredRemovalAnimation extends AnimationSet implements Runnable {
    public boolean finished;
    public boolean ended;
    public boolean frameSeen;
    public final ViewGroup parent;
    public final View target;

    public DeferredRemovalAnimation(Animation animation, ViewGroup viewGroup, View view) {
        super(false);
        this.frameSeen = true;
        this.parent = viewGroup;
        this.target = view;
        addAnimation(animation);
        viewGroup.post(this);
    }

    @Override
    public boolean getTransformation(long j, Transformation transformation) {
        this.frameSeen = true;
        if (this.finished) {
            return !this.ended;
        }
        if (!super.getTransformation(j, transformation)) {
            this.finished = true;
            ViewPreDrawListener.attach(this.parent, this);
        }
        return true;
    }

    @Override
    public boolean getTransformation(long j, Transformation transformation, float f) {
        this.frameSeen = true;
        if (this.finished) {
            return !this.ended;
        }
        if (!super.getTransformation(j, transformation, f)) {
            this.finished = true;
            ViewPreDrawListener.attach(this.parent, this);
        }
        return true;
    }

    @Override
    public void run() {
        // Each posted run ends the transition if the animation is finished or no frame was drawn
        // since the previous run; otherwise it clears frameSeen and reposts. Because frameSeen
        // starts true, the first run reposts unless the animation has already finished.
        if (this.finished || !this.frameSeen) {
            this.parent.endViewTransition(this.target);
            this.ended = true;
        } else {
            this.frameSeen = false;
            this.parent.post(this);
        }
    }
}
