/*
 * Uses the wrapped comparator first; on a tie, higher points come first, and entries whose points
 * are null sort after the rest.
 */
package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.AchievementsGameEntry

class ArrangedThenByMostPoints<T>(
  private val comparator: Comparator<T>,
) : Comparator<T> {
  override fun compare(a: T, b: T): Int {
    val previous = comparator.compare(a, b)
    if (previous != 0) return previous
    return compareValues((b as AchievementsGameEntry).points,
        (a as AchievementsGameEntry).points)
  }
}
