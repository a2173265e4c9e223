package com.k2.consolelauncher.steam

import java.io.Serializable

/** Library data of the signed-in Steam account. */
interface SteamLibraryApi {
    /** Owned games, or `null` when none could be read. */
    suspend fun fetchOwnedGames(): Serializable?

    /** Stats of one game. */
    suspend fun fetchGameStats(appId: Int): Any?
}
