/*
 * Ranks PauseAchievement items carrying an unlock rate before those with none; other pairs compare
 * equal.
 */
package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.PauseAchievement

class ArrangedRatedFirst<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int {
    return compareValues((b as PauseAchievement).unlockRatePercent != null, (a as
        PauseAchievement).unlockRatePercent != null)
  }
}
