/*
 * A multimap backed by a map from keys to collections, with a running total size kept alongside
 * it. Its map and key-set views are chosen by the kind of backing map, so navigable and sorted
 * backing maps get matching views. clear empties every value collection before the map itself and
 * then resets the total to zero.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.SortedMap;

public final class MapBasedMultimap extends AbstractMultimap implements Serializable {
    public transient Map map;
    public transient int totalSize;
    public transient CollectionFactory factory;

    @Override
    public final Map createAsMap() {
        Map map = this.map;
        // NavigableMap is tested before SortedMap because every NavigableMap is also a SortedMap.
        if (map instanceof NavigableMap) {
            return new NavigableMapView(this, (NavigableMap) map);
        }
        if (map instanceof SortedMap) {
            return new SortedMapView(this, (SortedMap) map);
        }
        return new MapView(this, map);
    }

    @Override
    public final Set createKeySet() {
        Map map = this.map;
        if (map instanceof NavigableMap) {
            return new NavigableKeySetView(this, (NavigableMap) map);
        }
        if (map instanceof SortedMap) {
            return new SortedKeySetView(this, (SortedMap) map);
        }
        return new MapKeySetBase(this, map);
    }

    public final void clear() {
        Map map = this.map;
        for (Collection collection : (Collection<Collection>) map.values()) {
            collection.clear();
        }
        map.clear();
        this.totalSize = 0;
    }

    public MapBasedMultimap() {
        super(0);
    }
}
