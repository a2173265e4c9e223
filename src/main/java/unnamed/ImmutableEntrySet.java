/*
 * Entry-set view of an immutable map: membership asks the map for the entry's key, while iteration
 * and copying go through the list view that createAsList builds over this set.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ImmutableSetBase {
    public final transient ImmutableMapBase map;
    public final transient int size;
    public final transient Object[] entries;

    public ImmutableEntrySet(ImmutableMapBase immutableMapBase, Object[] objArr, int i) {
        this.map = immutableMapBase;
        this.entries = objArr;
        this.size = i;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        return asList().copyIntoArray(objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry with a null value is never contained, and one whose key is absent fails
            // too, because equals on a non-null value returns false for null.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final ImmutableList createAsList() {
        return new ImmutableEntryList(this);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
