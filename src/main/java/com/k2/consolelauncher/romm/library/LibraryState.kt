/*
 * Snapshot of one library view: server, sync flag, status, platform rows.
 */
package com.k2.consolelauncher.romm.library

data class LibraryState(
    val serverId: String? = null,
    val syncing: Boolean = false,
    val status: SyncStatus? = null,
    val platforms: List<PlatformView> = emptyList(),
)
