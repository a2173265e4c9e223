/*
 * Orders games by platform name, case-sensitively; a missing platform counts as empty and sorts
 * before all others.
 */
package com.k2.consolelauncher.core.model.smart

import java.util.Comparator

class PlatformComparator : Comparator<GameFacts> {
    override fun compare(
        a: GameFacts,
        b: GameFacts,
    ): Int = (a.platform.orEmpty()).compareTo(b.platform.orEmpty())
}
