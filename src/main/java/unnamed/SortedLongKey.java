/*
 * Three-long key whose ordering looks only at primary while equality and hashing use all three
 * values. For (1, 2, 3) and (1, 5, 6), compareTo returns 0 while equals returns false.
 */
package unnamed;

import java.util.Objects;

public final class SortedLongKey implements Comparable {
    public final long primary;
    public final long secondary;
    public final long tertiary;

    public SortedLongKey(long primary, long secondary, long tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Long.compare avoids the overflow a subtraction would hit with far-apart values; an
        // argument that is not a SortedLongKey throws ClassCastException.
        return Long.compare(this.primary, ((SortedLongKey) obj).primary);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortedLongKey)) {
            return false;
        }
        SortedLongKey sortedLongKey = (SortedLongKey) obj;
        return this.primary == sortedLongKey.primary && this.secondary == sortedLongKey.secondary && this.tertiary == sortedLongKey.tertiary;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Boxes the three fields in declaration order, matching equals so equal keys hash alike.
        return Objects.hash(Long.valueOf(this.primary), Long.valueOf(this.secondary), Long.valueOf(this.tertiary));
    }
}
