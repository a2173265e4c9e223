package com.k2.consolelauncher.feature.home.presentation

import kotlinx.coroutines.flow.update

/**
 * "Today" row: merges the play summary and battery figure into [todayStateSource] rather than
 * replacing it. A failed load leaves the current state untouched.
 */
internal suspend fun OverLauncherPauseModel.loadToday() {
    // Returning early keeps the previous today state instead of clearing it on failure.
    val fallback = settle { dashboard.playStats() } ?: return
    val summary = fallback.summary
    val todayMillis = summary?.todayMillis
    val gamesToday = summary?.gamesToday
    val weekMillis = summary?.weekMillis
    // A missing summary counts as not approximate, while the other summary fields become null.
    val approximate = summary?.approximate == true
    // update copies the current state, so fields not listed here keep their earlier values.
    _today.update {
        it.copy(
            todayMillis = todayMillis,
            gamesToday = gamesToday,
            weekMillis = weekMillis,
            approximate = approximate,
            batteryMinutesLeft = fallback.batteryMinutesLeft,
        )
    }
}
