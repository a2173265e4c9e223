package com.k2.consolelauncher.steam

import com.k2.consolelauncher.core.domain.OwnedGame

/** Library data of the signed-in Steam account. */
interface SteamLibraryApi {
    /** Owned games, or `null` when none could be read. */
    suspend fun fetchOwnedGames(): List<OwnedGame>?

    /** Stats of one game. */
    suspend fun fetchGameStats(appId: Int): SteamAchievementsResult
}
