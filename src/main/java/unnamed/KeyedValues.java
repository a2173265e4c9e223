/*
 * Holds values by key in insertion order, either built from a ParamsSource's values or starting
 * empty.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class KeyedValues {
    public final LinkedHashMap entries;

    public KeyedValues(ParamsSource params) {
        this.entries = MapUtils.toLinkedMap(params.values);
    }

    public KeyedValues() {
        this.entries = new LinkedHashMap();
    }

    /**
     * A null value removes the key, so this method never stores null.
     */
    public final void putOrRemove(KeyType key, Object value) {
        if (value != null) {
            this.entries.put(key, value);
        } else {
            this.entries.remove(key);
        }
    }
}
