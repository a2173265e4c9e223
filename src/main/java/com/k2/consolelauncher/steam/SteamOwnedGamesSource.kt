package com.k2.consolelauncher.steam

import com.k2.consolelauncher.core.domain.OwnedGame
import com.k2.consolelauncher.core.domain.OwnedGamesResult
import com.k2.consolelauncher.core.domain.OwnedGamesSource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.StateFlow

/**
 * The library port, fetched live from Steam through [SteamLibraryApi].
 *
 * Reports [OwnedGamesResult.SignedOut] while [stateHolder] is [SteamState.SignedOut],
 * and [OwnedGamesResult.Failed] in any state other than [SteamState.LoggedIn] or when
 * the fetch fails.
 */
class SteamOwnedGamesSource(
    private val stateHolder: StateFlow<SteamState>,
    private val api: SteamLibraryApi,
    private val playStats: SteamPlayStats? = null,
) : OwnedGamesSource {

    override suspend fun fetchGames(): OwnedGamesResult {
        val state = stateHolder.value
        if (state == SteamState.SignedOut) return OwnedGamesResult.SignedOut
        if (state != SteamState.LoggedIn) return OwnedGamesResult.Failed
        return try {
            val owned = api.fetchOwnedGames()
            val raw = owned ?: return OwnedGamesResult.Failed
            // Hand the fetched games to the play-stats store.
            playStats?.record(raw)
            OwnedGamesResult.Success(raw)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            OwnedGamesResult.Failed
        }
    }
}
