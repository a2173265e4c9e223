package com.k2.consolelauncher.settings.data

/** Keys collected in insertion order. */
class ScanSyncPlanner<K> {
    /**
     * A set, so a repeated key keeps its first position and is stored once.
     */
    val items = LinkedHashSet<K>()
}
