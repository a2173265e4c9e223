/*
 * Immutable holder pairing a painter key with a header map and a long timestamp, all stored as
 * given.
 */
package unnamed;

import java.util.Map;

public final class CacheRecord {
    public final Painter key;
    public final Map headers;
    public final long timestamp;

    public CacheRecord(Painter painter, Map map, long timestamp) {
        this.key = painter;
        this.headers = map;
        this.timestamp = timestamp;
    }
}
