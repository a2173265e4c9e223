/*
 * A stateless marker type: every instance equals every other and hashes to 0, and one shared
 * instance is kept. Loading the class also calls ValueCodes.of for 0, 1 and 2 and discards the
 * results.
 */
package unnamed;

public final class EmptyMarker3 {
    public static final EmptyMarker3 instance = new EmptyMarker3();

    static {
        ValueCodes.of(0);
        ValueCodes.of(1);
        ValueCodes.of(2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyMarker3)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
