package com.k2.consolelauncher.core.domain.online

/** A point-in-time view of the sync console for one signed-in user. */
data class SyncOverview(
    val games: List<GameSyncUi>,
    val running: Boolean,
    val lastRunMillis: Long,
    /** A game session is running right now. */
    val gameRunning: Boolean = false,
)
