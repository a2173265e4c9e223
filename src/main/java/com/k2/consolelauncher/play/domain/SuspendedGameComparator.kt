/*
 * Orders suspended games by suspendedAt descending, newest first, by comparing the arguments in
 * reverse.
 */
package com.k2.consolelauncher.play.domain

import unnamed.SuspendedGame

internal class SuspendedGameComparator : Comparator<SuspendedGame> {
    /** Newest first. */
    override fun compare(a: SuspendedGame, b: SuspendedGame): Int = compareValues(b.suspendedAt, a.suspendedAt)
}
