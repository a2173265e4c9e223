/*
 * Enumerates network policies, and at class load pairs each one with an integer code: 0 to 4 for
 * the known policies and -1 for UNRECOGNIZED.
 */
package unnamed;

import android.util.SparseArray;

public enum NetworkPolicy {
  DEFAULT,
  UNMETERED_ONLY,
  UNMETERED_OR_DAILY,
  FAST_IF_RADIO_AWAKE,
  NEVER,
  UNRECOGNIZED;

  static {
    // Number-to-value table; built at class load but not kept.
    SparseArray<NetworkPolicy> array = new SparseArray<>();
    array.put(0, DEFAULT);
    array.put(1, UNMETERED_ONLY);
    array.put(2, UNMETERED_OR_DAILY);
    array.put(3, FAST_IF_RADIO_AWAKE);
    array.put(4, NEVER);
    array.put(-1, UNRECOGNIZED);
  }

  NetworkPolicy() {}
}
