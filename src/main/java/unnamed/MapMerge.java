/*
 * Merges one map value into another, copying the target first when it is not mutable. An empty
 * source returns the target object unchanged, even if that target is immutable.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapMerge {
    public static MutableMapValue mergeMaps(Object partialMapValue, Object mapValue) {
        MutableMapValue partialMap = (MutableMapValue) partialMapValue;
        AbstractMap map = (MutableMapValue) mapValue;
        if (!map.isEmpty()) {
            // Copying rather than editing in place leaves an immutable partial map untouched; the
            // copy is what gets returned.
            if (!partialMap.isMutable) {
                partialMap = partialMap.mutableCopy();
            }
            partialMap.checkMutable();
            if (!map.isEmpty()) {
                partialMap.putAll(map);
            }
        }
        return partialMap;
    }
}
