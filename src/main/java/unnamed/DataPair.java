/*
 * Immutable pairing of a LayoutBounds with an OkBuffer, both fixed at construction.
 */
package unnamed;

public final class DataPair {
    public final LayoutBounds first;
    public final OkBuffer second;

    public DataPair(LayoutBounds layoutBounds, OkBuffer okBuffer) {
        this.first = layoutBounds;
        this.second = okBuffer;
    }
}
