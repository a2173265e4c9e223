/*
 * Wraps a comparator and breaks its ties by earned time, newest first; compareValues ranks null
 * lowest, so unearned items fall last.
 */
package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.PauseAchievement

class ArrangedThenByLatestEarned<T>(
  private val comparator: Comparator<T>,
) : Comparator<T> {
  override fun compare(a: T, b: T): Int {
    val previous = comparator.compare(a, b)
    if (previous != 0) return previous
    return compareValues((b as PauseAchievement).earnedAtMillis, (a as
        PauseAchievement).earnedAtMillis)
  }
}
