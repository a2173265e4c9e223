/*
 * A view of one group in a SlotStorage that iterates the groups nested under it. It remembers the
 * storage version at creation, and iterator() refuses to run once that version has moved on.
 * Equality compares the storage by identity along with group and version.
 */
package unnamed;

import java.util.Iterator;

public final class PackedSpanRange implements CompositionGroupView, Iterable, IteratorMarker {
    public final SlotStorage table;
    public final int group;
    public final int version;

    public PackedSpanRange(SlotStorage table, int group, int version) {
        this.table = table;
        this.group = group;
        this.version = version;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof PackedSpanRange) && ((PackedSpanRange) other).group == this.group && ((PackedSpanRange) other).version == this.version && ((PackedSpanRange) other).table == this.table;
    }

    @Override
    public final int hashCode() {
        // version is left out of the hash; equal views still hash alike because they share table
        // and group.
        return (this.table.hashCode() * 31) + this.group;
    }

    @Override
    public final Iterator iterator() {
        SlotStorage storage = this.table;
        if (storage.version != this.version) {
            SlotTableHelpers.throwConcurrentModification();
        }
        int start = this.group;
        storage.checkGroup(start);
        // From the group after this one up to the end given by this group's stored size
        return new GroupIterator(storage, start + 1, storage.groups[(start * 5) + 3] + start);
    }
}
