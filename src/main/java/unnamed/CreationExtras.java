/*
 * Holds a linked map of extras and derives equality, hash code and text only from that map. Two
 * instances of any subclasses compare equal when their maps are equal.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public final LinkedHashMap extras = new LinkedHashMap<>();

    @Override
    public final boolean equals(Object other) {
        if (other instanceof CreationExtras) {
            LinkedHashMap otherMutable = ((CreationExtras) other).extras;
            return ObjectUtils.areEqual(this.extras, otherMutable);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return extras.hashCode();
    }

    @Override
    public final String toString() {
        return "CreationExtras(extras=" + extras + ')';
    }
}
