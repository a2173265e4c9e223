/*
 * Immutable flag-and-count pair; EMPTY and NONE hold equal values (false, 0) but are separate
 * instances.
 */
package unnamed;

public final class CountedFlag {
    public static final CountedFlag EMPTY = new CountedFlag(false, 0);
    public static final CountedFlag NONE = new CountedFlag(false, 0);
    public final boolean enabled;
    public final int count;

    public CountedFlag(boolean z, int i) {
        this.enabled = z;
        this.count = i;
    }
}
