/*
 * Orders PauseAchievement items with an earned time before unearned ones, by swapping the
 * compareValues arguments.
 */
package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.PauseAchievement

class ArrangedEarnedFirst<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int {
    return compareValues((b as PauseAchievement).earnedAtMillis != null, (a as
        PauseAchievement).earnedAtMillis != null)
  }
}
