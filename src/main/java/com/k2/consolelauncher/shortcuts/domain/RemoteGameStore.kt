package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.games.MergedGame

/** Games of a remote device. */
interface RemoteGameStore {
    /**
     * Returns every game stored for the remote sources.
     */
    suspend fun all(): List<MergedGame>

    /**
     * Replaces the stored games with [games].
     */
    suspend fun replaceAll(games: List<MergedGame>)
}
