/*
 * Orders badge unlocks newest first by comparing earnedAtMillis with the arguments swapped. An
 * unlock at 200 sorts ahead of one at 100.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.PauseUnlock

public class RecentBadgesComparator : Comparator<PauseUnlock> {
    override fun compare(
        o1: PauseUnlock,
        o2: PauseUnlock
    ): Int {
        return compareValues<Long>(
            o2.earnedAtMillis,
            o1.earnedAtMillis
        )
    }
}
