/*
 * Sorts PauseAchievement items by points, highest first, since b is compared against a.
 */
package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.PauseAchievement

class ArrangedSortedByPoints<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int {
    return compareValues((b as PauseAchievement).points, (a as PauseAchievement).points)
  }
}
