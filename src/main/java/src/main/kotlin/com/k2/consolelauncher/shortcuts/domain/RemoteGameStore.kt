package com.k2.consolelauncher.shortcuts.domain

/** Games of a remote device. */
interface RemoteGameStore {
    /**
     * Returns every game the remote device reports, as a fresh mutable list.
     */
    suspend fun getGames(): ArrayList<RemoteGame>

    /**
     * Looks up only the games whose ids are listed; ids with no match add nothing.
     */
    suspend fun getGamesByIds(ids: ArrayList<String>): ArrayList<RemoteGame>
}
