/*
 * Falls back to unlock rate when the wrapped comparator ties, ascending because a precedes b:
 * rarest first, with null rates ahead.
 */
package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.PauseAchievement

class ArrangedThenByUnlockRate<T>(
  private val comparator: Comparator<T>,
) : Comparator<T> {
  override fun compare(a: T, b: T): Int {
    val previous = comparator.compare(a, b)
    if (previous != 0) return previous
    return compareValues((a as PauseAchievement).unlockRatePercent, (b as
        PauseAchievement).unlockRatePercent)
  }
}
