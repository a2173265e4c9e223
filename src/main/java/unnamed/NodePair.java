/*
 * Immutable pair of two ReferenceKey values held in public final fields.
 */
package unnamed;

public final class NodePair {
    public final ReferenceKey first;
    public final ReferenceKey second;

    public NodePair(ReferenceKey first, ReferenceKey second) {
        this.first = first;
        this.second = second;
    }
}
