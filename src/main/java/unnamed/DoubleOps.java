/*
 * Provides checks on double values: whether a finite value is integral or a power of two, and the
 * base-2 logarithm rounded up. ceilingLog2 uses isPowerOfTwo to decide whether to add one to the
 * exponent, and handles subnormal inputs by recursing on a scaled value.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class DoubleOps {
    public static final int ZERO = 0;

    static {
        Math.log(2.0d);
    }

    /**
     * Zero counts as integral; otherwise the significant bits of the significand, 52 minus its
     * trailing zeros, must not exceed the exponent.
     */
    public static boolean isInteger(double x) {
        return VectorUtils.isFinite(x) && (x == 0.0d || 52 - Long.numberOfTrailingZeros(VectorUtils.getSignificand(x)) <= Math.getExponent(x));
    }

    public static boolean isPowerOfTwo(double x) {
        if (x > 0.0d && VectorUtils.isFinite(x)) {
            long bits = VectorUtils.getSignificand(x);
            return ((bits - 1) & bits) == 0;
        }
        return false;
    }

    public static int ceilingLog2(double d) {
        double x = 4.503599627370496E15d * d;
        ArgumentChecks.checkArgument("x must be positive and finite", d > ZERO && VectorUtils.isFinite(d));
        int exponent = Math.getExponent(d);
        if (Math.getExponent(d) >= -1022) {
            // The switch is on the constant RoundingMode.CEILING, so only that case runs: for 5.0
            // Math.getExponent gives 2 and, with isPowerOfTwo false, the result is 3, while for
            // 4.0 it stays 2.
            switch (RoundingMode.CEILING) {
                case UNNECESSARY:
                    StateChecks.checkState(isPowerOfTwo(d));
                    return exponent;
                case FLOOR:
                    return exponent;
                case CEILING:
                    return !isPowerOfTwo(d) ? exponent + 1 : exponent;
                case DOWN:
                    return ((exponent < ZERO) & (!isPowerOfTwo(d))) ? exponent + 1 : exponent;
                case UP:
                    return ((exponent >= ZERO) & (!isPowerOfTwo(d))) ? exponent + 1 : exponent;
                case HALF_EVEN:
                case HALF_UP:
                case HALF_DOWN:
                    double d2 = Double.longBitsToDouble((Double.doubleToRawLongBits(d) & 4503599627370495L) | 4607182418800017408L);
                    if (d2 * d2 <= 2.0d) {
                        return exponent;
                    }
                    return exponent + 1;
                default:
                    throw new AssertionError();
            }
        }
        // Subnormal values are scaled up by 2^52 before taking the exponent.
        return ceilingLog2(x) - 52;
    }
}
