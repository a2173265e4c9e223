/*
 * Indexes a list of SourceEntry values by their offset, mapping each to an OffsetEntry built from
 * the entry's list position, the running total of earlier lengths and its length. For lengths 3, 5
 * and 2, the running totals are 0, 3 and 8. adjustLength later changes one entry's length and
 * moves the offsets of the entries after it to match.
 */
package unnamed;

import java.util.ArrayList;

public final class OffsetTracker {
    public int validEntrySize;
    public final ArrayList entries;
    public final int startIndex;
    public final ArrayList usedEntries;
    public final MutableScatterMap offsetsMap;
    public final SynchronizedLazy offsets;

    public OffsetTracker(int startIndex, ArrayList entries) {

        this.entries = entries;
        this.startIndex = startIndex;
        // A negative start index throws IllegalArgumentException, after entries and startIndex
        // have already been assigned.
        if (startIndex < 0) {
            Preconditions2.throwIllegalArgument("Invalid start index");
        }
        this.usedEntries = new ArrayList<>();
        MutableScatterMap scatterMap = new MutableScatterMap();
        int size = entries.size();
        int index = 0;
        for (int i2 = 0; i2 < size; i2++) {
            SourceEntry sourceEntry = (SourceEntry) this.entries.get(i2);
            int offset = sourceEntry.offset;
            int length = sourceEntry.length;
            scatterMap.put(offset, new OffsetEntry(i2, index, length));
            // index accumulates lengths, so each entry records where it starts when all earlier
            // entries are laid end to end.
            index += length;
        }
        this.offsetsMap = scatterMap;
        // The offsets value is deferred to OffsetMapInitializer rather than computed in the
        // constructor.
        this.offsets = new SynchronizedLazy(new OffsetMapInitializer(this, 24));
    }

    /**
     * Returns false when no entry has offset key k. Otherwise it sets the new length and returns
     * true, shifting every other entry whose offset is at or beyond this one by the difference.
     * For example, raising an entry at offset 3 from length 5 to 7 moves an entry at 8 to 10 and
     * leaves one at 0 alone.
     */
    public final boolean adjustLength(int k, int i2) {
        ScatterMap scatterMap = this.offsetsMap;
        OffsetEntry entry = (OffsetEntry) scatterMap.get(k);
        if (entry != null) {
            int entryOffset = entry.offset;
            int delta = i2 - entry.length;
            entry.length = i2;
            if (delta != 0) {
                Object[] valuesArray = scatterMap.values;
                long[] control = scatterMap.control;
                int lastGroup = control.length - 2;
                if (lastGroup >= 0) {
                    int i3 = 0;
                    // walks every occupied slot of the map and shifts later entries by the delta
                    while (true) {
                        long group = control[i3];
                        // The bit test skips control groups with no occupied slot. Inside a group,
                        // a control byte below 128 marks an occupied slot.
                        if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                            // This gives 7 slots for the final control group and 8 for every
                            // earlier one, since the sign bit of ~(i3 - lastGroup) is clear only
                            // when i3 < lastGroup.
                            int slotCount = 8 - (~(i3 - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((0xffL & group) < 128L) {
                                    OffsetEntry other = (OffsetEntry) valuesArray[(i3 << 3) + slot];
                                    int otherOffset = other.offset;
                                    if (otherOffset >= entryOffset && other != entry) {
                                        int shifted = otherOffset + delta;
                                        // A shift that would make an offset negative is skipped,
                                        // which can only happen when the length shrank.
                                        if (shifted >= 0) {
                                            other.offset = shifted;
                                        }
                                    }
                                }
                                group >>= 8;
                            }
                            if (slotCount != 8) {
                                return true;
                            }
                        }
                        if (i3 == lastGroup) {
                            return true;
                        }
                        i3++;
                    }
                }
            }
            return true;
        }
        return false;
    }
}
