/*
 * Closed set of header facts, each case wrapping one value, so an exhaustive when over HeaderFact
 * must handle all four.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.feature.home.domain.PlayTime
import com.k2.consolelauncher.shortcuts.presentation.AchievementProgress

sealed interface HeaderFact {
  data class Achievements(val progress: AchievementProgress) : HeaderFact

  data class Platform(val name: String) : HeaderFact

  data class Played(val time: PlayTime) : HeaderFact

  data class Year(val year: String) : HeaderFact
}
