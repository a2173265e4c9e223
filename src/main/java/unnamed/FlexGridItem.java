/*
 * An immutable grid item made of a string id and a desired width and height, each of which must be
 * at least 1. Equality and hashing use all three fields, and toString lists them.
 */
package unnamed;

public final class FlexGridItem {
    public final int desiredHeight;
    public final int desiredWidth;
    public final String id;

    public FlexGridItem(String str, int i, int i2) {
        // Calling getClass on a null id throws NullPointerException before any field is used.
        str.getClass();
        this.id = str;
        this.desiredWidth = i;
        this.desiredHeight = i2;
        // A zero or negative size goes to CoroutineErrors.fail; the following throw null is
        // reached only if that call returns.
        if (i < 1) {
            CoroutineErrors.fail(StringFormatUtils.concat(i, "desiredWidth must be >= 1, got "));
            throw null;
        }
        if (i2 < 1) {
            CoroutineErrors.fail(StringFormatUtils.concat(i2, "desiredHeight must be >= 1, got "));
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlexGridItem)) {
            return false;
        }
        FlexGridItem flexGridItem = (FlexGridItem) obj;
        if (!Objects2.areEqual(this.id, flexGridItem.id)) {
            return false;
        }
        if (this.desiredWidth != flexGridItem.desiredWidth) {
            return false;
        }
        return this.desiredHeight == flexGridItem.desiredHeight;
    }

    @Override
    public final int hashCode() {
        // Mixes the id hash and desiredWidth, then adds the desiredHeight hash, so items that are
        // equal under equals always hash alike.
        return Integer.hashCode(this.desiredHeight) + HashUtils.mixHash(this.desiredWidth, this.id.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = Strings.builderOf("FlexGridItem(id=", this.id, ", desiredWidth=", ", desiredHeight=", this.desiredWidth);
        return HashUtils.appendAndClose(this.desiredHeight, ")", builder);
    }
}
