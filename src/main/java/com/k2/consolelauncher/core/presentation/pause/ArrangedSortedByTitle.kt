/*
 * Sorts AchievementsGameEntry items A to Z by title, lowercased with Locale.ROOT so letter case
 * and device locale don't affect order.
 */
package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.AchievementsGameEntry
import java.util.Locale

class ArrangedSortedByTitle<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int {
    return compareValues((a as AchievementsGameEntry).title.lowercase(Locale.ROOT), (b as
        AchievementsGameEntry).title.lowercase(Locale.ROOT))
  }
}
