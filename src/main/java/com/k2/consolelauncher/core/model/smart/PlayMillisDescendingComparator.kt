/*
 * Orders games by total play time, largest first, so unplayed games (zero) come last.
 */
package com.k2.consolelauncher.core.model.smart

import java.util.Comparator

class PlayMillisDescendingComparator : Comparator<GameFacts> {
    override fun compare(
        a: GameFacts,
        b: GameFacts,
    ): Int = b.playMillis.compareTo(a.playMillis)
}
