/*
 * Read-only list view over an ArrayBackedMap whose keys and values are interleaved in one array.
 * Each entry is built on demand from that array, and size always mirrors the map's current size.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends IndexEntry {
    public final ArrayBackedMap map;

    public ImmutableEntryList(ArrayBackedMap map) {
        this.map = map;
    }

    @Override
    public final Object get(int i) {
        ArrayBackedMap map = this.map;
        MathUtils.checkElementIndex(i, map.size);
        Object[] keysAndValues = map.alternatingKeysAndValues;
        // Entry i sits in slots 2i (key) and 2i+1 (value); for example, i = 3 reads slots 6 and 7.
        int i2 = i * 2;
        Object obj = keysAndValues[i2];
        // A null key or value throws NullPointerException instead of producing an entry.
        Objects.requireNonNull(obj);
        Object obj2 = keysAndValues[i2 + 1];
        Objects.requireNonNull(obj2);
        // Returns a fresh immutable entry on each call; its setValue throws
        // UnsupportedOperationException, so it cannot change the map.
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }
}
