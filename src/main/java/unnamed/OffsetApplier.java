/*
 * Callback that places a consumer at an offset scaled by a fraction. It packs the scaled x into
 * the high 32 bits of a long and the scaled y into the low 32 bits, then passes the long to
 * OffsetScope.place.
 */
package unnamed;

public final class OffsetApplier implements Action1 {
    public final OffsetConsumer consumer;
    public final int x;
    public final float fraction;
    public final int y;

    public OffsetApplier(float fraction, int x, int y, OffsetConsumer consumer) {
        this.consumer = consumer;
        this.x = x;
        this.fraction = fraction;
        this.y = y;
    }

    @Override
    public final Object invoke(Object obj) {
        OffsetScope scope = (OffsetScope) obj;
        // A null scope throws NullPointerException here, before anything is placed.
        scope.getClass();
        float f = this.fraction;
        // Both coordinates are scaled by the same fraction. Masking y to 32 bits stops its sign
        // extension from overwriting the x half, so y = -1 stays 0xFFFFFFFF in the low word.
        int scaledX = Clamp.lerp(this.x, 0, f);
        // x in the high 32 bits, y in the low 32 bits
        long packed = Clamp.lerp(this.y, 0, f) & 0xffffffffL | (long) scaledX << 32;
        OffsetScope.place(scope, this.consumer, packed);
        return UnitValue.INSTANCE;
    }
}
