/*
 * Immutable four-edge box of long values with value equality.
 */
package unnamed;

public final class LongBounds {
    public final long left;
    public final long top;
    public final long right;
    public final long bottom;

    public LongBounds(long left, long top, long right, long bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof LongBounds)) {
            return false;
        }
        LongBounds o = (LongBounds) other;
        // Compares each edge with ColorOps.sameValue in the order left, top, right, bottom, and
        // stops at the first mismatch.
        if (!ColorOps.sameValue(this.left, o.left)) {
            return false;
        }
        if (!ColorOps.sameValue(this.top, o.top)) {
            return false;
        }
        if (!ColorOps.sameValue(this.right, o.right)) {
            return false;
        }
        if (!ColorOps.sameValue(this.bottom, o.bottom)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = ColorOps.j;
        // Folds the edges into one hash: it starts from left times 31, feeds in top and then right
        // through HashUtils.hashLong, and adds the hash of bottom last.
        return Long.hashCode(this.bottom) + HashUtils.hashLong(this.right, HashUtils.hashLong(this.top, Long.hashCode(this.left) * 31, 31), 31);
    }
}
