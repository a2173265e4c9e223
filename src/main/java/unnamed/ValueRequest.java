/*
 * Map entry with a fixed key and value plus prev and next links for chaining entries. It compares
 * and hashes by key and value, and setValue always throws, so entries cannot be modified.
 */
package unnamed;

import java.util.Map;

public final class ValueRequest implements Map.Entry {
    public final Object key;
    /**
     * Links are public and not set here; the code that owns the chain maintains them.
     */
    public ValueRequest next;
    public ValueRequest prev;
    public final CounterToggle value;

    public ValueRequest(Object obj, CounterToggle counterToggle) {
        this.key = obj;
        this.value = counterToggle;
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only another ValueRequest can match, not other Map.Entry types; key and value must be
        // non-null because equals is called on each.
        if (obj instanceof ValueRequest) {
            ValueRequest other = (ValueRequest) obj;
            if (this.key.equals(other.key) && this.value.equals(other.value)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        // XOR of key and value hashes, the same formula Map.Entry specifies.
        return this.value.hashCode() ^ this.key.hashCode();
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
