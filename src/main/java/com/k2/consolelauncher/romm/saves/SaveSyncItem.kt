/*
 * Per-game sync outcomes, each variant carrying its SyncedGame; SaveSyncReport lists them as its
 * items.
 */
package com.k2.consolelauncher.romm.saves

/** Per-game result of a sync run. */
internal sealed interface SaveSyncItem {

    data class Uploaded(val game: SyncedGame) : SaveSyncItem
    data class Downloaded(val game: SyncedGame, val backedUp: Boolean) : SaveSyncItem
    data class Unchanged(val game: SyncedGame) : SaveSyncItem
    /**
     * Conflict pairs the local save with the matched server save's id, file name, nullable
     * timestamp and hash, plus its session.
     */
    data class Conflict(
        val game: SyncedGame,
        val local: LocalSave,
        /** The matched server save. */
        val saveId: Int,
        val serverFileName: String,
        val serverUpdatedAt: String?,
        val serverContentHash: String?,
        /** Server session that produced this conflict. */
        val sessionId: Int,
    ) : SaveSyncItem
    data class Removed(val game: SyncedGame) : SaveSyncItem
    /**
     * Skipped and Failed share SkipReason; only the variant separates them.
     */
    data class Skipped(val game: SyncedGame, val reason: SkipReason) : SaveSyncItem
    data class Failed(val game: SyncedGame, val reason: SkipReason) : SaveSyncItem
}
