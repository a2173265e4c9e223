/*
 * Holds a name, a validity flag, an insertion-ordered entry map and an EntryCache created with 8.
 * Both collections are made in an instance initializer, so every constructor gets them.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ParameterStore {

    public boolean isValid;
    public final LinkedHashMap entries;
    public final EntryCache cache;
    public String name;

    {
        entries = new LinkedHashMap<>();
        cache = new EntryCache(8);
    }

    public ParameterStore(HttpConfig spec) {
    }
}
