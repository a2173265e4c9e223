package com.k2.consolelauncher.steam

import com.k2.consolelauncher.core.domain.StorePlayInfo
import com.k2.consolelauncher.core.domain.StorePlayInfoSource

/**
 * The play time and last play of a Steam game (its appid as the store id), from the owned games
 * last fetched into [stats]; a game not among them, or no store id, reads as never played.
 * (Written from StorePlayInfoSource, SteamPlayStats and SteamPlayLabels: no compiled body is in the
 * tree.)
 */
class SteamStorePlayInfoSource(
    private val stats: SteamPlayStats,
    private val labels: () -> SteamPlayLabels,
    private val clock: () -> Long,
) : StorePlayInfoSource {
    override fun lookup(storeId: String?): StorePlayInfo {
        val game = storeId?.toLongOrNull()?.let(stats::find)
        val labels = labels()
        return StorePlayInfo(
            SteamPlayFormatter.played(game?.playedMinutes ?: 0, labels),
            SteamPlayFormatter.lastPlayed(game?.lastPlayedSeconds ?: 0L, clock(), labels),
        )
    }
}
