/*
 * Immutable pair holding a LocalEntry and an IntRect side by side.
 */
package unnamed;

public final class LocalPair {
    public final LocalEntry first;
    public final IntRect second;

    public LocalPair(LocalEntry first, IntRect second) {
        this.first = first;
        this.second = second;
    }
}
