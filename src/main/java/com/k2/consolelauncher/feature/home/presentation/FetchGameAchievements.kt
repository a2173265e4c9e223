/*
 * Turns the dashboard's session data for one game into an achievements state for the pause
 * overlay.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.PauseAchievementsData
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsState

internal suspend fun OverLauncherPauseModel.fetchGameAchievements(
    gameId: String,
): PauseAchievementsState {
    // A null result is passed on, since fromData accepts null.
    val data: PauseAchievementsData? = dashboard.loadSessions(gameId)
    return PauseAchievementsState.fromData(data)
}
