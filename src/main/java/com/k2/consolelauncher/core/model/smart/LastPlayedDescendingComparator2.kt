/*
 * Orders games by last played time, newest first, so never-played games (zero) come last.
 */
package com.k2.consolelauncher.core.model.smart

import java.util.Comparator

class LastPlayedDescendingComparator2 : Comparator<GameFacts> {
    override fun compare(
        a: GameFacts,
        b: GameFacts,
    ): Int = b.lastPlayed.compareTo(a.lastPlayed)
}
