/*
 * Immutable value that pairs a long offset with a long size; equality, hashing and the string form
 * are built from both fields.
 */
package unnamed;

public final class Extent {
    public final long offset;
    public final long size;

    public Extent(long offset, long size) {
        this.offset = offset;
        this.size = size;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Extent)) {
            return false;
        }
        Extent extent = (Extent) obj;
        return this.offset == extent.offset && this.size == extent.size;
    }

    public final int hashCode() {
        // Combines the two hashes with the usual multiplier of 31; for example, offset 1 and size
        // 2 give 1 * 31 + 2 = 33.
        return Long.hashCode(this.size) + (Long.hashCode(this.offset) * 31);
    }

    public final String toString() {
        return "Extent(offset=" + this.offset + ", size=" + this.size + ")";
    }
}
