/*
 * Builds two packed offsets, (0, r/2) and (w, r/2), where r is the radius passed through the
 * scope's B0 and w is the x half of the scope's d(). It passes them to kc2.R with the color and r.
 */
package unnamed;

public final class EdgeShadowDrawer implements e83 {
    public final long color;
    public final float radius;

    public EdgeShadowDrawer(float radius, long color) {
        this.radius = radius;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        kc2 scope = (kc2) obj;
        float strokeWidth = scope.B0(this.radius);
        float startY = scope.B0(this.radius) / 2.0f;
        // Offsets pack x into the high 32 bits and y into the low 32 bits.
        long start = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(startY) & 0xffffffffL;
        // Reads the high 32 bits of d() as a float, using the same x-in-high packing as the
        // offsets.
        float width = Float.intBitsToFloat((int) (scope.d() >> 32));
        float endY = scope.B0(this.radius) / 2.0f;
        long widthBits = Float.floatToRawIntBits(width);
        // Same y as start: if B0 gives 8, both ends sit at y = 4, one horizontal row.
        long end = Float.floatToRawIntBits(endY) & 0xffffffffL | widthBits << 32;
        kc2.R(scope, this.color, start, end, strokeWidth, 0, 496);
        return cx8.a;
    }
}
