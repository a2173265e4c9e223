/*
 * Value type for four ripple alpha levels that are fixed constants, so every RippleAlpha is equal
 * to every other.
 */
package unnamed;

public final class RippleAlpha {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleAlpha)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built from the same constants that toString shows, so it is identical for
        // all instances, as equals requires.
        return Float.hashCode(0.1f) + CodeUtil.addHash(CodeUtil.addHash(Float.hashCode(0.16f) * 31, 31, 0.0f), 31, 0.08f);
    }

    @Override
    public final String toString() {
        return "RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.0, hoveredAlpha=0.08, pressedAlpha=0.1)";
    }
}
