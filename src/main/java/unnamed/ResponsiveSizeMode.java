/*
 * A size mode holding a non-empty set of sizes, equal to another only of exactly the same class
 * with an equal set, and hashed by the set.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public final class ResponsiveSizeMode implements SizeMode {
    public final Set sizes;

    public ResponsiveSizeMode(Set sizes) {
        this.sizes = sizes;
        // An empty set is reported through CoroutineErrors.fail and the constructor then throws,
        // so no instance with empty sizes is returned.
        if (((Collection) sizes).isEmpty()) {
            CoroutineErrors.fail("The set of sizes cannot be empty");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Object receiver = null;
        if (obj != null) {
            receiver = obj.getClass();
        }
        // Only instances of exactly this class can match; any other class or null gives false.
        if (!ResponsiveSizeMode.class.equals(receiver)) {
            return false;
        }
        obj.getClass();
        if (!Objects2.equal(this.sizes, ((ResponsiveSizeMode) obj).sizes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.sizes.hashCode();
    }

    @Override
    public final String toString() {
        return "SizeMode.Responsive(sizes=" + this.sizes + ")";
    }
}
