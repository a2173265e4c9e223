/*
 * Immutable width and height pair with value equality, where each dimension is either non-negative
 * or -1 for unset.
 */
package unnamed;

public final class IntSize2 {
    // -1 marks an unset dimension.
    public static final IntSize2 UNSET = new IntSize2(-1, -1);
    public final int width;
    public final int height;

    static {
        new IntSize2(0, 0);
        Util.keyOf(0);
        Util.keyOf(1);
    }

    public IntSize2(int width, int height) {
        // Rejects any negative dimension other than -1, so (-2, 5) throws while (-1, 0) is
        // accepted.
        Checks.checkArgument((width == -1 || width >= 0) && (height == -1 || height >= 0));
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof IntSize2) {
            IntSize2 other = (IntSize2) obj;
            if (width == other.width && height == other.height) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int width = this.width;
        // Swaps the two 16-bit halves of width before XOR with height; for 1x2 that is 65536 ^ 2 =
        // 65538.
        return height ^ (width >>> 16 | width << 16);
    }

    @Override
    public final String toString() {
        return width + "x" + height;
    }
}
