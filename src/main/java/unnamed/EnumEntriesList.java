/*
 * Read-only list over an array of enum constants, sized by the array and indexed directly.
 * Membership and index lookups do not scan. Each one reads only the slot at the constant's ordinal
 * and compares by identity, so they run in constant time.
 */
package unnamed;

import java.io.Serializable;
import java.util.RandomAccess;

public final class EnumEntriesList extends AbstractListBase implements OwnedList, RandomAccess, Serializable {
    public final Enum[] entries;

    public EnumEntriesList(Enum[] enumArr) {
        super(0);
        this.entries = enumArr;
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum e = (Enum) obj;
        // The identity check rejects a constant of another enum type that shares the ordinal, and
        // an array whose order differs from ordinal order.
        Enum found = (Enum) SharedUtils.getOrNull(this.entries, e.ordinal());
        return found == e;
    }

    @Override
    public final Object get(int i) {
        Enum[] enumArr = this.entries;
        int length = enumArr.length;
        if (i >= 0 && i < length) {
            return enumArr[i];
        }
        // The message is built from the requested index and the size, for example index 5 against
        // size 3.
        ErrorHelper.throwIndexOutOfBounds(HashUtils.formatIndexMessage(i, length, "index: ", ", size: "));
        return null;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum e = (Enum) obj;
        int ordinal = e.ordinal();
        Enum found = (Enum) SharedUtils.getOrNull(this.entries, ordinal);
        if (found == e) {
            return ordinal;
        }
        return -1;
    }

    /**
     * Uses the same single-slot lookup as indexOf, so it returns the same result; no later
     * occurrence of the constant is searched for.
     */
    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum e = (Enum) obj;
        int ordinal = e.ordinal();
        Enum found = (Enum) SharedUtils.getOrNull(this.entries, ordinal);
        if (found == e) {
            return ordinal;
        }
        return -1;
    }
}
