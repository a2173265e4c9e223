/*
 * Fixed-duration animation sampled by nanosecond play time; isFinishedAt holds once play time
 * reaches durationNanos.
 */
package unnamed;

public interface TimedAnimation {
    AnimationSpecInfo getAnimationSpec();

    Object targetValue();

    Object valueAt(long j);

    VelocityVector velocityAt(long j);

    default boolean isFinishedAt(long j) {
        return j >= durationNanos();
    }

    boolean hasFinished();

    long durationNanos();
}
