/*
 * Stateless marker type: every instance equals every other, and all share hash code 1.
 */
package unnamed;

public final class UnitMarker {
    @Override
    public final boolean equals(Object object) {
        if (object instanceof UnitMarker) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(1);
    }
}
