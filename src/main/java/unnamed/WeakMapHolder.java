/*
 * Holds one process-wide WeakHashMap, whose entries drop out once their keys are no longer
 * strongly reachable.
 */
package unnamed;

import java.util.WeakHashMap;

public final class WeakMapHolder {
    public static final WeakMapHolder instance = new WeakMapHolder();
    public static final WeakHashMap entries = new WeakHashMap();
}
