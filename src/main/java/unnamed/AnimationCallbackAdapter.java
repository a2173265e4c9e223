/*
 * Bridges Animatable2 animation events to two b83 callbacks: a start event invokes the start
 * callback and an end event the end one, and the Drawable argument is ignored.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class AnimationCallbackAdapter extends Animatable2.AnimationCallback {
    public final b83 onStartCallback;
    public final b83 onEndCallback;

    /**
     * Either argument may be null, and that event is then skipped.
     */
    public AnimationCallbackAdapter(b83 onStart, b83 onEnd) {
        super();
        this.onStartCallback = onStart;
        this.onEndCallback = onEnd;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        b83 onEnd = this.onEndCallback;
        if (onEnd != null) {
            onEnd.invoke();
        }
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        b83 onStart = this.onStartCallback;
        if (onStart != null) {
            onStart.invoke();
        }
    }
}
