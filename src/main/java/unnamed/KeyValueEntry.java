/*
 * A map entry with a fixed key and a replaceable value: it compares equal to any Map.Entry whose
 * key and value match through m44.v, and it hashes as Map.Entry requires.
 */
package unnamed;

import java.util.Map;

public final class KeyValueEntry implements Map.Entry, x84 {
    public final Object key;
    public Object value;

    public KeyValueEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        // A null or non-entry argument yields false; any Map.Entry class can match.
        if (other == null || !(other instanceof Map.Entry)) return false;
        Map.Entry entry = (Map.Entry) other;
        return m44.v(entry.getKey(), key)
                && m44.v(entry.getValue(), value);
    }

    @Override
    public final Object getKey() { return key; }

    @Override
    public final Object getValue() { return value; }

    @Override
    public final int hashCode() {
        // Follows the Map.Entry hashCode contract; a null key or value hashes to 0.
        Object entryKey = key;
        int i = entryKey == null ? 0 : entryKey.hashCode();
        Object entryValue = value;
        return (entryValue == null ? 0 : entryValue.hashCode()) ^ i;
    }

    @Override
    public final Object setValue(Object newValue) {
        Object oldValue = value;
        value = newValue;
        return oldValue;
    }

    @Override
    public final String toString() {
        return key + "=" + value;
    }
}
