/*
 * Orders stable display ids by type, with BUILT_IN before EXTERNAL.
 */
package com.k2.consolelauncher.core.model

internal class MainDisplayCompareBy : Comparator<StableDisplayId> {
    override fun compare(a: StableDisplayId, b: StableDisplayId) =
        compareValues(a.type.ordinal, b.type.ordinal)
}
