/*
 * Orders StableDisplayIds by the declaration order of their DisplayType, so earlier-declared types
 * sort first and equal types tie.
 */
package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.StableDisplayId
import kotlin.comparisons.compareValues

class DisplayTypeComparator : Comparator<StableDisplayId> {
    override fun compare(
        o1: StableDisplayId,
        o2: StableDisplayId
    ): Int {
        return compareValues(o1.type.ordinal, o2.type.ordinal)
    }
}
