/*
 * Outcome of loading pause-menu achievements: four fixed states carry no data, and only Loaded
 * holds the list and an optional source.
 */
package com.k2.consolelauncher.core.model

sealed interface PauseAchievementsData {
    data object SignedOut : PauseAchievementsData
    data object Unavailable : PauseAchievementsData
    data object Failed : PauseAchievementsData
    data object Unreachable : PauseAchievementsData
    data class Loaded(
        val achievements: List<PauseAchievement>,
        val source: String? = null,
    ) : PauseAchievementsData
}
