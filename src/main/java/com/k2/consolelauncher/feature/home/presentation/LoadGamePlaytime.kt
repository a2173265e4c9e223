package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGame

/** Loads the playtime details of the launched game into [gameSource]. */
internal suspend fun OverLauncherPauseModel.loadGamePlaytime(game: LaunchedGame) {
    // Whatever settle yields, including null, is assigned as is, with no fallback state.
    gameSource.value = settle { loadPlaytimeFor(game) }
}
