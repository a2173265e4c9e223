/*
 * Comparable key built from a d53 format and an int. compareTo runs isPreferred, then isPinned,
 * through ComparisonChain and returns the result of e().
 */
package unnamed;

public final class FieldSortKey implements Comparable {
    public final boolean isPinned;
    public final boolean isPreferred;

    public FieldSortKey(d53 format, int i) {
        // isPinned holds bit 0 of format.e.
        this.isPinned = (format.e & 1) != 0;
        this.isPreferred = rb0.n(i, false);
    }

    @Override
    public final int compareTo(Object o) {
        FieldSortKey other = (FieldSortKey) o;
        return ComparisonChain.a.c(this.isPreferred, other.isPreferred).c(this.isPinned, other.isPinned).e();
    }
}
