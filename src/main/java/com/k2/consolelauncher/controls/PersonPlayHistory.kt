package com.k2.consolelauncher.controls

/**
 * Per-profile play history.
 */
interface PersonPlayHistory {
    /**
     * Upsert [entry] (one entry per gameKey, the new entry replacing an older
     * one). Best-effort; failures may be swallowed.
     */
    suspend fun record(profileKey: String, entry: PlayedEntry)

    /**
     * At most [limit] of the most recently recorded entries of one player's
     * store, newest first.
     */
    suspend fun recent(limit: Int, profileKey: String): List<PlayedEntry>
}
