package com.k2.consolelauncher.romm.saves

import kotlinx.serialization.Serializable

/**
 * The on-disk shape of the state file: devices, save links and sync targets.
 */
@Serializable
internal data class SaveStateFile(
    val devices: Map<String, String> = emptyMap(),
    val links: Map<String, SavedLink> = emptyMap(),
    val targets: Map<String, SaveSyncTarget> = emptyMap(),
)
