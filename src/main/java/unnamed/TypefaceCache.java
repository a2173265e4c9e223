/*
 * Holds one ConcurrentHashMap that starts empty with each new instance.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class TypefaceCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
