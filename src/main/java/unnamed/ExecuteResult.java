/*
 * Bundles a decoded image with a sampled flag, a data source kind and an optional disk cache key,
 * and gives them value-based equality, hashing and a readable string form. Equality and hashing
 * cover all four fields, so two results built from equal parts are interchangeable as map keys.
 */
package unnamed;

public final class ExecuteResult {
    public final DecodedImage image;
    public final boolean isSampled;
    public final DataSourceKind dataSource;
    public final String diskCacheKey;

    public ExecuteResult(DecodedImage image, boolean isSampled, DataSourceKind dataSource, String diskCacheKey) {
        this.image = image;
        this.isSampled = isSampled;
        this.dataSource = dataSource;
        this.diskCacheKey = diskCacheKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExecuteResult)) return false;

        ExecuteResult result = (ExecuteResult)other;
        // dataSource is compared by reference with ==, while image and diskCacheKey go through
        // Objects2.areEqual, so a null key equals only another null key.
        return Objects2.areEqual(image, result.image)
                && isSampled == result.isSampled
                && dataSource == result.dataSource
                && Objects2.areEqual(diskCacheKey, result.diskCacheKey);
    }

    @Override
    public final int hashCode() {
        // image and dataSource must be non-null here or hashCode throws NullPointerException; only
        // diskCacheKey is null-checked, and it adds 0 when absent. The combined value is
        // multiplied by 31 before the key's hash is added.
        int result = (dataSource.hashCode()
                + ComposerErrors.combine(image.hashCode() * 31, 31, isSampled))
                * 31;
        String cacheKey = this.diskCacheKey;
        return result + (cacheKey == null ? 0 : cacheKey.hashCode());
    }

    @Override
    public final String toString() {
        return "ExecuteResult(image="
                + this.image
                + ", isSampled="
                + this.isSampled
                + ", dataSource="
                + this.dataSource
                + ", diskCacheKey="
                + this.diskCacheKey
                + ")";
    }
}
