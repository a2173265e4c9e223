package com.k2.consolelauncher.core

import com.k2.consolelauncher.core.model.StableDisplayId

/**
 * LinkedHashMap keeps the task ids in insertion order when iterated.
 */
class GridFocusReturn {
    val taskIds: MutableMap<StableDisplayId, Int> = LinkedHashMap()

}
