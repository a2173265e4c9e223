package unnamed;

public abstract class InlineDensity {
    public static final int b;
    public static final long a;

    static {
        b = 0;
        // Both halves are Float.NaN here, so compare packed longs rather than the unpacked floats.
        a = a(Float.NaN, Float.NaN);
    }

    // Packs both floats into one long: density in the high 32 bits, font scale in the low 32 bits.
    public static long a(float density, float scaledDensity) {
        long densityBits = Float.floatToRawIntBits(density) & 0xFFFFFFFFL;
        long scaledDensityBits = Float.floatToRawIntBits(scaledDensity) & 0xFFFFFFFFL;
        // Example: a(1.0f, 2.0f) packs to 0x3F80000040000000L.
        return (densityBits << 32) | scaledDensityBits;
    }

    public static String b(long packed) {
        float density = Float.intBitsToFloat((int) (packed >> 32));
        float scaledDensity = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
        return "InlineDensity(density=" + density + ", fontScale=" + scaledDensity + ")";
    }
}
