/*
 * Turns the dashboard account summary into a PauseAccountState: Ready with the summary's fields
 * copied across, or SignedOut when there is no summary.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.presentation.pause.PauseAccountState

/** Shaped account read for the account flow. */
internal class LoadAccountAction(private val model: OverLauncherPauseModel) {
    suspend fun run(): PauseAccountState {
        // Any exception from account() is not caught here and reaches the caller.
        val summary = model.dashboard.account()
        return if (summary != null) PauseAccountState.Ready(
            name = summary.displayName,
            avatarUrl = summary.avatarUrl,
            points = summary.points,
            softcorePoints = summary.softcorePoints,
            rank = summary.rank,
            games = summary.gamesInProgress,
        ) else PauseAccountState.SignedOut
    }
}
