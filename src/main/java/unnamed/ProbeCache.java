/*
 * Immutable pair of a ProbeSource and an integer index, alongside a shared SortComparator built
 * with 22.
 */
package unnamed;

public final class ProbeCache {
    public static final SortComparator POOL = new SortComparator(22);

    public final ProbeSource source;

    public final int index;

    public ProbeCache(ProbeSource source, int index) {
        this.source = source;
        this.index = index;
    }
}
