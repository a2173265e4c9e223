/*
 * Starts an animation run when invoked with a Long identifier. It reads the spec and target from
 * the held animation and bundles them into an AnimationRun with the starting value, the entry and
 * a flag resetter for the compose state. It hands that run to ComposableFactory.start with the
 * threshold and callback, then records it in the scope task.
 */
package unnamed;

public final class CoroutineStarter implements UnaryCallback {
    public final ScopeTask scope;
    public final Object initialValue;
    public final TimedAnimation animation;
    public final Entry entry;
    public final ComposeState state;
    public final float threshold;
    public final UnaryCallback callback;

    public CoroutineStarter(ScopeTask scope, Object initialValue, TimedAnimation animation, Entry entry, ComposeState state, float threshold, UnaryCallback callback) {
        this.scope = scope;
        this.initialValue = initialValue;
        this.animation = animation;
        this.entry = entry;
        this.state = state;
        this.threshold = threshold;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object t) {
        // A null argument throws NullPointerException on unboxing. The same id fills both id slots
        // of the run.
        final long callerId = (Long) t;
        final TimedAnimation anim = this.animation;
        final MotionSpec animSpec = anim.getAnimationSpec();
        final Object targetValue = anim.targetValue();
        final ComposeState compositionState = this.state;
        // Bound to the same compose state that start receives.
        final FlagResetter resetter = new FlagResetter(1, compositionState);
        final AnimationRun state = new AnimationRun(this.initialValue, animSpec, this.entry, callerId, targetValue, callerId, resetter);
        ComposableFactory.start(state, callerId, this.threshold, anim, compositionState, this.callback);
        // Assigned only after start returns, so if start throws, the scope keeps its earlier run.
        this.scope.state = state;
        return UnitValue.INSTANCE;
    }
}
