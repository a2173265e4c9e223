package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsState

/**
 * What the Achievements tab shows: the loaded achievement set, or the state that stands in place of
 * the list.
 */
sealed interface AchievementsTabUi {
    /**
     * Wraps the loaded state, so the tab renders only a set that finished loading.
     */
    data class Ready(val achievements: PauseAchievementsState.Ready) : AchievementsTabUi
    /**
     * The remaining cases each replace the list with a message of their own.
     */
    data object SignedOut : AchievementsTabUi
    data object SourceSignedOut : AchievementsTabUi
    data object Unreachable : AchievementsTabUi
    data object Failed : AchievementsTabUi
    data object Loading : AchievementsTabUi
    data object Empty : AchievementsTabUi
}
