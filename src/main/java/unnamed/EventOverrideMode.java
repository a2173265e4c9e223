/*
 * Two-mode enum whose static block pairs code 0 with NOT_SET and 5 with EVENT_OVERRIDE.
 */
package unnamed;

import android.util.SparseArray;

public enum EventOverrideMode {
    NOT_SET,
    EVENT_OVERRIDE;

    static {
        SparseArray valueMap = new SparseArray<>();
        valueMap.put(0, NOT_SET);
        valueMap.put(5, EVENT_OVERRIDE);
    }
}
