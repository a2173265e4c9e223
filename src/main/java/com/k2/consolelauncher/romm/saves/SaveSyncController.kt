package com.k2.consolelauncher.romm.saves

import kotlinx.coroutines.flow.StateFlow

/** Controls save sync: its settings, per-platform targets, runs and conflicts. */
interface SaveSyncController {
    /** Live save sync settings. */
    fun state(): StateFlow<SaveSyncSettings>

    /** Whether save sync is enabled. */
    fun isEnabled(): Boolean

    /** Sets the sync target for [platform]. */
    fun setTarget(platform: String, target: SaveSyncTarget): SetTargetResult

    /** Runs one sync pass. */
    suspend fun runSync()

    /** Resolves [conflict] by keeping one side. */
    suspend fun resolveConflict(conflict: SaveSyncItem.Conflict, keep: Keep)

    /** Suspends until no sync is running. */
    suspend fun awaitIdle()
}
