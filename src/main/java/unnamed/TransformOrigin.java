package unnamed;

/**
 * Defines the origin point for a graphics transform operation.
 */
public final class TransformOrigin {

    /**
     * @param packedValue The packed float values of x and y axis in [TransformOrigin].
     */
    public TransformOrigin(long packedValue) {
        this.packedValue = packedValue;
    }

    public final long packedValue;

    @Override
    public final boolean equals( Object o) {
        if (o instanceof TransformOrigin) {
            return equalsPacked(packedValue, ((TransformOrigin)o).packedValue);
        }
        return false;
    }

    public static final boolean equalsPacked(long a, long b) {
        return a == b;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return toStringImpl(packedValue);
    }

    /**
     * Return a string representation of a packed value
     */
    public static String toStringImpl(long packedValue) {
        return "TransformOrigin(packedValue=" + packedValue + ")";
    }

    static {
        UNSPECIFIED = 0;
        // Default [TransformOrigin] for the center of the content.
        CENTER = Errors2.packFloats(0.5f, 0.5f);
    }

    public static final int UNSPECIFIED;

    public static final long CENTER;
}
