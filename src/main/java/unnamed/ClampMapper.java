/*
 * Maps a numeric input to a ColorOps built from Objects2.lerp of the input's float value, min and
 * max.
 */
package unnamed;

public final class ClampMapper implements UnaryCallback {
    public final long min;
    public final long max;

    public ClampMapper(long min, long max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public final Object invoke(Object obj) {
        long max = this.max;
        return new ColorOps(Objects2.lerp(((Number) obj).floatValue(), this.min, max));
    }
}
