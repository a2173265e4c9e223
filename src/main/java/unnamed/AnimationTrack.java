/*
 * Base for a timed track that keeps a type code, an optional interpolator, a fixed duration and a
 * mutable progress value; callers set the progress and read it back either raw or passed through
 * the interpolator.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class AnimationTrack {
    public final Interpolator interpolator;
    public float progress;
    public final int type;
    public final long duration;

    public AnimationTrack(int type, Interpolator interpolator, long duration) {
        this.type = type;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    public float getSpeed() {
        return 1.0F;
    }

    public long getDuration() {
        return this.duration;
    }

    public float getInterpolatedProgress() {
        float progress = this.progress;
        TimeInterpolator interpolator = this.interpolator;
        // Without an interpolator the raw progress is returned unchanged.
        return interpolator != null ? interpolator.getInterpolation(progress) : progress;
    }

    public int getType() {
        return this.type;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
