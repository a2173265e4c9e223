/*
 * Puts AchievementsGameEntry items with a last-played time first: reversed Boolean compareValues
 * ranks true above false.
 */
package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.AchievementsGameEntry

class ArrangedPlayedFirst<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int {
    return compareValues((b as AchievementsGameEntry).lastPlayedMillis != null, (a as
        AchievementsGameEntry).lastPlayedMillis != null)
  }
}
