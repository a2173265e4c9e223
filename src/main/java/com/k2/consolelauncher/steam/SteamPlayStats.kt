package com.k2.consolelauncher.steam

import com.k2.consolelauncher.core.domain.OwnedGame

/**
 * Play time and last-played time of the account's owned games, by appid, as last fetched from
 * Steam.
 */
class SteamPlayStats {
    @Volatile
    private var byAppId: Map<Long, OwnedGame> = emptyMap()

    /** Replaces the stats with those of [games]. */
    fun record(games: List<OwnedGame>) {
        byAppId = games.associateBy { it.appId }
    }

    /** The stats of the game [appId], or null when it is not among them. */
    fun find(appId: Long): OwnedGame? = byAppId[appId]
}
