/*
 * Ranks AchievementsGameEntry items that have points before those without, by reversed Boolean
 * comparison.
 */
package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.AchievementsGameEntry

class ArrangedPointsFirst<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int {
    return compareValues((b as AchievementsGameEntry).points != null, (a as
        AchievementsGameEntry).points != null)
  }
}
