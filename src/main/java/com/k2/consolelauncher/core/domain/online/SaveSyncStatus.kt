package com.k2.consolelauncher.core.domain.online

/**
 * The sync status of a save. [NeedsAttention] is for conflicts and failed copies.
 */
sealed interface SaveSyncStatus {
    data object Synced : SaveSyncStatus

    data object Syncing : SaveSyncStatus

    data object WaitingForNetwork : SaveSyncStatus

    data object NeedsAttention : SaveSyncStatus

    /**
     * Only Failed carries data; the others are singletons, so match them with `is` or ==.
     */
    data class Failed(val reason: String) : SaveSyncStatus
}
