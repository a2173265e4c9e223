package com.k2.consolelauncher.romm.saves

import kotlinx.coroutines.flow.StateFlow

/** Controls save sync: its settings, per-platform targets, runs and conflicts. */
internal interface SaveSyncController {
    /** The conflicts of the last run that still wait for a choice. */
    val state: StateFlow<List<SaveSyncItem>>

    /** Whether save sync to the CE account is available. */
    val isEnabled: Boolean

    /** Sets the sync target for [platform]. */
    fun setTarget(platform: String, target: SaveSyncTarget): SetTargetResult

    /** Runs one sync pass. */
    suspend fun syncNow(): SaveSyncRun

    /** Resolves [item] by keeping one side. */
    suspend fun resolve(item: SaveSyncItem.Conflict, keep: Keep): SaveSyncRun

    /** Each platform of the installed games with its target. */
    suspend fun platforms(): List<PlatformSaveSync>
}
