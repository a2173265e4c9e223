package unnamed;

import android.view.MotionEvent;

/** Checks that the raw coordinates of a pointer are finite (neither infinite nor NaN). */
public final class RawPointerFinitePredicate {
    public static final RawPointerFinitePredicate instance = new RawPointerFinitePredicate();

    public final boolean isRawPointerFinite(MotionEvent event, int pointerIndex) {
        // Clearing the sign bit leaves the magnitude; any value at or above the exponent-all-ones
        // pattern is infinity or NaN.
        int rawX = Float.floatToRawIntBits(event.getRawX(pointerIndex)) & 2147483647;
        if (!(rawX < 0x7f800000)) return false;
        else {
            int rawY = Float.floatToRawIntBits(event.getRawY(pointerIndex)) & 2147483647;
            boolean finitePoint2 = rawY < 0x7f800000;
            return finitePoint2;
        }
    }
}
