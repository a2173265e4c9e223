/*
 * Sorts AchievementsGameEntry items by earned/total, highest first; a total of zero or less counts
 * as 0, so 3 of 4 (0.75) precedes 1 of 2.
 */
package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.AchievementsGameEntry

class ArrangedSortedByProgress<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int {
    return compareValues((b as AchievementsGameEntry).let { entry ->
        if (entry.total <= 0) 0f else entry.earned.toFloat() / entry.total.toFloat()
    }, (a as AchievementsGameEntry).let { entry -> if (entry.total <= 0) 0f
        else entry.earned.toFloat() / entry.total.toFloat() })
  }
}
