/*
 * Serves as a value key for a shadow: equality and hashing combine shape, packed size, layout
 * direction and density, while the shadow argument given to the constructor is not stored and
 * always prints as null.
 */
package unnamed;

public final class ShadowKey {
    public Shape shape;
    public long size;
    public LayoutDirection layoutDirection;
    public float density;

    public ShadowKey(Shape shape, long size, LayoutDirection layoutDirection, float density, ShadowSpec shadow) {
        this.shape = shape;
        this.size = size;
        this.layoutDirection = layoutDirection;
        this.density = density;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShadowKey)) {
            return false;
        }
        ShadowKey key = (ShadowKey) other;
        if (!Objects2.areEqual(this.shape, key.shape)) {
            return false;
        }
        // Size is a packed long compared through PackedSize, and density uses Float.compare, so
        // NaN equals NaN and 0.0f differs from -0.0f.
        if (!PackedSize.isEqual(this.size, key.size)) {
            return false;
        }
        if (this.layoutDirection != key.layoutDirection) {
            return false;
        }
        if (Float.compare(this.density, key.density) != 0) {
            return false;
        }
        return Objects2.areEqual(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal keys hash equally; shape must
        // be non-null, or hashCode throws NullPointerException.
        int result = this.shape.hashCode();
        result = HashUtils.hashLong(this.size, result * 31, 31);
        // Layout direction is added without its own multiplier; the density step then multiplies
        // the running total by 31.
        result = result + this.layoutDirection.hashCode();
        result = CodeUtil.hashFloat(result * 31, 31, this.density);
        return result;
    }

    @Override
    public final String toString() {
        String res = "ShadowKey(shape=" + this.shape + ", size=" + PackedSize.asString(this.size) + ", layoutDirection=" + this.layoutDirection + ", density=" + this.density + ", shadow=null)";
        return res;
    }
}
