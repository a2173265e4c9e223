/*
 * Value key built from two RowKeys and an optional Shape, with equals and hashCode covering all
 * three. first and second must be non-null, while shape may be null.
 */
package unnamed;

public final class CacheKey3 {
    public final RowKey first, second;
    public final Shape shape;

    public CacheKey3(RowKey rowKey, RowKey rowKey2, Shape shape) {
        this.first = rowKey;
        this.second = rowKey2;
        this.shape = shape;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && (obj instanceof CacheKey3)) {
                CacheKey3 cacheKey3 = (CacheKey3) obj;
                if (this.first.equals(cacheKey3.first) && this.second.equals(cacheKey3.second) && Objects2.areEqual(this.shape, cacheKey3.shape)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: hashes 1 and 2 give 1*31+2 = 33. A shape hashing to 5 makes it 33*31+5 = 1028,
        // and a null shape leaves 33.
        int hashCode = this.second.hashCode() + (this.first.hashCode() * 31);
        Shape shape = this.shape;
        if (shape != null) {
            return shape.hashCode() + hashCode * 31;
        }
        return hashCode;
    }
}
