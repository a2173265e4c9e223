/*
 * Color provider identified only by an Android resource id. Equality, hash and string form all
 * depend only on resId. Two instances with the same id are equal and hash alike.
 */
package unnamed;

public final class ResourceColorProvider implements ColorProvider {
    public final int resId;

    public ResourceColorProvider(int resId) {
        this.resId = resId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ResourceColorProvider) {
            return this.resId == ((ResourceColorProvider) other).resId;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash uses the same single field as equals, so equal providers always share a hash
        // code.
        return Integer.hashCode(this.resId);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ResourceColorProvider(resId=");
        return HashUtils.appendField(builder, this.resId, ')');
    }
}
