/*
 * Map entry handed out by a state-map iterator. It snapshots the iterator's current key and value
 * and writes changes back through the backing map.
 */
package unnamed;

import java.util.Map;

public final class MapEntryView implements Map.Entry, MarkerInterface {
    public final StateMapIterator owner;
    public final Object key;
    public Object value;

    public MapEntryView(StateMapIterator iterator) {
        this.owner = iterator;
        Map.Entry entry = iterator.current;
        // Throws NullPointerException if the iterator has no current entry yet.
        entry.getClass();
        this.key = entry.getKey();
        Map.Entry entry2 = iterator.current;
        entry2.getClass();
        this.value = entry2.getValue();
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        StateMapIterator iterator = this.owner;
        StateMap map = iterator.map;
        // The write is refused if the map's current record modification differs from the one the
        // iterator captured, signalling concurrent modification instead.
        if (map.currentRecord().modification != iterator.expectedModification) {
            ErrorThrower.concurrentModification();
            return null;
        }
        Object previous = this.value;
        // The map is updated first and the local copy afterwards, so getValue reflects the new
        // value only after the put succeeds.
        map.put(this.key, newValue);
        this.value = newValue;
        return previous;
    }
}
