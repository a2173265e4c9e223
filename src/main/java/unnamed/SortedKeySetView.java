/*
 * Sorted key-set view over the sorted map behind a map-based multimap. Ordering queries go
 * straight to that map. Each range view wraps the matching sub-map in a new view tied to the same
 * multimap, so sub-views read the same underlying data.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySetView extends MapKeySetBase implements SortedSet {
    public final MapBasedMultimap owner;

    public SortedKeySetView(MapBasedMultimap mapBasedMultimap, SortedMap sortedMap2) {
        super(mapBasedMultimap, sortedMap2);
        owner = mapBasedMultimap;
    }

    public SortedMap getSortedMap() {
        // The base class keeps the map passed to the constructor; the constructor's parameter type
        // guarantees that this cast holds.
        return (SortedMap) backingMap;
    }

    @Override
    public final Comparator comparator() {
        return getSortedMap().comparator();
    }

    @Override
    public final Object first() {
        // On an empty map this throws NoSuchElementException, per the SortedMap contract.
        return getSortedMap().firstKey();
    }

    @Override
    public SortedSet headSet(Object obj) {
        SortedMap sortedMap = getSortedMap().headMap(obj);
        // Ranges follow SortedMap: headSet excludes obj, subSet includes its lower bound and
        // excludes its upper bound, and tailSet includes obj.
        return new SortedKeySetView(owner, sortedMap);
    }

    @Override
    public final Object last() {
        return getSortedMap().lastKey();
    }

    @Override
    public SortedSet subSet(Object obj, Object obj2) {
        SortedMap sortedMap = getSortedMap().subMap(obj, obj2);
        return new SortedKeySetView(owner, sortedMap);
    }

    @Override
    public SortedSet tailSet(Object obj) {
        SortedMap sortedMap = getSortedMap().tailMap(obj);
        return new SortedKeySetView(owner, sortedMap);
    }
}
