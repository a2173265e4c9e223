/*
 * Fetches the launched game's playtime detail state from the dashboard by its shortcutId.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGame

internal suspend fun OverLauncherPauseModel.loadPlaytimeFor(game: LaunchedGame): PauseDetailState =
    dashboard.loadPlaytime(game.shortcutId)
