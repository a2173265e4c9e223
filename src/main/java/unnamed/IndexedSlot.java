/*
 * Abstract base that binds a slot type to spans.entries[index], read once in the constructor, so
 * index must be within that array's bounds.
 */
package unnamed;

public abstract class IndexedSlot {
    public final int index;
    public final d53 entry;
    public final Spans owner;
    public final int slotType;

    public abstract int size();

    public IndexedSlot(int slotType, Spans spans, int index) {
        this.slotType = slotType;
        this.owner = spans;
        this.index = index;
        this.entry = spans.entries[index];
    }

    public abstract boolean canMerge(IndexedSlot other);
}
