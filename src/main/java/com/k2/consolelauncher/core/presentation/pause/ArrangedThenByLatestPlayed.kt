/*
 * Keeps the wrapped comparator's order and settles ties by last-played time, most recent first,
 * with never-played (null) entries last.
 */
package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.AchievementsGameEntry

class ArrangedThenByLatestPlayed<T>(
  private val comparator: Comparator<T>,
) : Comparator<T> {
  override fun compare(a: T, b: T): Int {
    val previous = comparator.compare(a, b)
    if (previous != 0) return previous
    return compareValues((b as AchievementsGameEntry).lastPlayedMillis, (a as
        AchievementsGameEntry).lastPlayedMillis)
  }
}
