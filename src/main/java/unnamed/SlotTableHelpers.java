/*
 * Static helpers for slot-table bookkeeping: a groups int array with five ints per group, and
 * binary search over a Receiver list that must be sorted by effective location.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class SlotTableHelpers {
    // Index of the matching entry, or the index at which it would be inserted.
    public static final int insertIndex(ArrayList list, int location, int effectiveSize) {
        int found = search(list, location, effectiveSize);
        // A miss from search, such as -3, becomes insertion point 2.
        return found >= 0 ? found : -(found + 1);
    }

    public static final int dataIndex(int[] groups, int index) {
        // Group g's record starts at g * 5; group 2 reads groups[11] and groups[14].
        int base = index * 5;
        return Integer.bitCount(groups[base + 1] >> 28) + groups[base + 4];
    }

    // Replaces the low 26 bits of the group's second field, keeping the top 6 bits.
    public static final void setLowBits(int index, int value, int[] groups) {
        int slot = (index * 5) + 1;
        // The value is ORed in without masking, so it must fit in the low 26 bits to leave the
        // kept top bits intact.
        groups[slot] = value | (groups[slot] & 0xfc000000);
    }

    public static final CompositionHandle requireComposition(CompositionHandle handle) {
        // Only a null handle reaches the failure path, which reports the inconsistency and calls
        // Diagnostics.fail.
        if (!(handle instanceof CompositionHandle)) {
            handle = null;
        }
        if (handle != null) {
            return handle;
        }
        NodeLogger.report("Inconsistent composition");
        Diagnostics.fail();
        return null;
    }

    // Binary search by location; negative locations are offset by effectiveSize.
    public static final int search(ArrayList list, int location, int effectiveSize) {
        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int midLocation = ((Receiver) list.get(mid)).location;
            // Negative locations count from the end: -1 with effectiveSize 10 compares as 9.
            if (midLocation < 0) {
                midLocation += effectiveSize;
            }
            int comparison = Objects2.compare(midLocation, location);
            if (comparison < 0) {
                low = mid + 1;
            } else {
                if (comparison <= 0) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        // Encodes the insertion point so a miss is always negative, even when inserting at 0.
        return -(low + 1);
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }
}
