package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsState

/** Publishes the game's achievements state, or Unavailable when none could be loaded. */
internal suspend fun OverLauncherPauseModel.loadGameAchievements(gameId: String) {
    // A null result from settle falls back to Unavailable, so the source never keeps a stale
    // state.
    achievementsStateSource.value =
        settle { fetchGameAchievements(gameId) } ?: PauseAchievementsState.Unavailable
}
