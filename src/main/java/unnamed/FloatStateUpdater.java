/*
 * Passes a value through the nav state's mapper and records the sign of the mapped result in its
 * forward and backward flags.
 */
package unnamed;

public final class FloatStateUpdater implements FloatEasing {
    public final NavState state;

    public FloatStateUpdater(NavState state) {
        this.state = state;
    }

    @Override
    public final float ease(float value) {
        // NaN returns 0 without calling the mapper or touching either flag.
        if (Float.isNaN(value)) {
            return 0.0f;
        }
        NavState state = this.state;
        float delta = ((Number) state.mapper.invoke(Float.valueOf(value))).floatValue();
        // A mapped value of exactly 0 clears both flags.
        state.forward.setValue(delta > 0.0f);
        state.backward.setValue(delta < 0.0f);
        return delta;
    }
}
