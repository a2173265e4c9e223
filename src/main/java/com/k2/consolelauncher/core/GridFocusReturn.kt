package com.k2.consolelauncher.core

/**
 * LinkedHashMap keeps return targets in insertion order when iterated.
 */
class GridFocusReturn {
    val returnTargets: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()

}
