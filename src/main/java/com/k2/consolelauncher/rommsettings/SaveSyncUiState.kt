package com.k2.consolelauncher.rommsettings

import com.k2.consolelauncher.romm.saves.PlatformSaveSync
import com.k2.consolelauncher.romm.saves.SaveSyncTarget

/** The save-sync screen's view state. */
internal data class SaveSyncUiState(
    val platforms: List<PlatformSaveSync> = emptyList(),
    /** True while a pass is running. */
    val syncing: Boolean = false,
    /** How the last pass ended, or null when there is nothing to report. */
    val summary: SaveSyncSummary? = null,
    /** Conflicts waiting for the user to pick a side. */
    val conflicts: List<ConflictRow> = emptyList(),
    /** Which targets are offered, and in what order. */
    val targetOptions: List<SaveSyncTarget> = listOf(SaveSyncTarget.Off, SaveSyncTarget.RomM),
)
