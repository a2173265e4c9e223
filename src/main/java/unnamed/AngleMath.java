/*
 * Static float helpers for 2D direction math, with pairs packed into a long by PackedFloatPair:
 * unit vectors, interpolation, wrapping to [0, 1) and cos/sin rotation scaled by a length.
 */
package unnamed;

public abstract class AngleMath {
    public static final long ZERO = PackedFloatPair.packFloats(0.0f, 0.0f);
    public static final float PI;

    static {
        PI = 3.1415927F;
    }

    public static final long normalizedDirection(float angle, float angle2) {
        // (3, 4) has length 5 and packs (0.6, 0.8); a zero length goes to Pie.fail instead.
        float sqrt = (float) Math.sqrt((angle2 * angle2) + (angle * angle));
        if (sqrt > 0.0f) {
            return PackedFloatPair.packFloats(angle / sqrt, angle2 / sqrt);
        }
        Pie.fail("Required distance greater than zero");
        return 0L;
    }

    public static final float lerp(float angle, float angle2, float angle3) {
        return (angle3 * angle2) + ((1.0f - angle3) * angle);
    }

    public static final float fraction(float angle) {
        // Wraps negatives too: -0.25 % 1 is -0.25, adding 1 and taking % 1 again gives 0.75.
        return ((angle % 1.0f) + 1.0f) % 1.0f;
    }

    public static long rotationOf(float rendered, float progress) {
        double d = progress;
        return AndroidContexts.orDefault(AndroidContexts.scaleBy(rendered, PackedFloatPair.packFloats((float) Math.cos(d), (float) Math.sin(d))), ZERO);
    }
}
