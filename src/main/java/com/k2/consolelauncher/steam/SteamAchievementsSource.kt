package com.k2.consolelauncher.steam

import com.k2.consolelauncher.core.domain.AchievementsGame
import com.k2.consolelauncher.core.domain.AchievementsSource
import com.k2.consolelauncher.core.model.PauseAchievement
import com.k2.consolelauncher.core.model.PauseAchievementsData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * [AchievementsSource] for Steam: reads a game's achievements keyed by the Steam appid found in
 * the game's launch URI or file name.
 *
 * The session outcome from [state] decides whether a read is attempted, and [api] performs the
 * read. Holding the connection for the read is delegated to [lease].
 */
class SteamAchievementsSource(
    private val state: StateFlow<SteamState>,
    private val api: SteamLibraryApi,
    private val lease: SteamConnectionLease = SteamConnectionLease.None,
    private val connectWaitMs: Long = 20_000L,
) : AchievementsSource {
    override val sourceName = "Steam"

    override suspend fun loadAchievements(game: AchievementsGame): PauseAchievementsData {
        val appId = findAppId(game) ?: return PauseAchievementsData.Unavailable
        // The connection is held only around the read, and no lease is taken when there is no
        // appid.
        return lease.withConnection { readAchievements(appId) }
    }

    /**
     * Uses the same lookup as loadAchievements, so a supported game never returns Unavailable for
     * lack of an appid.
     */
    override fun supportsGame(game: AchievementsGame): Boolean = findAppId(game) != null

    private suspend fun readAchievements(
        appId: Int
    ): PauseAchievementsData {
        // Wait up to `connectWaitMs` for a settled session state; a timeout counts as unreachable.
        val sessionState =
            withTimeoutOrNull(connectWaitMs) {
                // Only these four states end the wait; transitional states keep it suspended until
                // the timeout.
                state.first {
                    it == SteamState.LoggedIn ||
                        it == SteamState.SignedOut ||
                        it == SteamState.Rejected ||
                        it is SteamState.Failed
                }
            } ?: return PauseAchievementsData.Unreachable

        // Any settled state other than LoggedIn counts as signed out here, so this is true exactly
        // when the session is not LoggedIn.
        val signedOut =
            sessionState == SteamState.SignedOut || sessionState == SteamState.Rejected ||
                sessionState != SteamState.LoggedIn
        if (signedOut && sessionState != SteamState.LoggedIn) {
            // SignedOut and Rejected ask the user to sign in; a Failed session is reported as
            // unreachable instead.
            return if (sessionState == SteamState.SignedOut ||
                sessionState == SteamState.Rejected
            ) {
                PauseAchievementsData.SignedOut
            } else {
                PauseAchievementsData.Unreachable
            }
        }

        // Cancellation propagates; any other failure of the fetch counts as unreachable.
        val result =
            try {
                api.fetchGameStats(appId)
            } catch (e: CancellationException) {
                // Rethrown so that the caller's cancellation is not turned into an Unreachable
                // result.
                throw e
            } catch (e: Exception) {
                return PauseAchievementsData.Unreachable
            }

        // NoStats is retried once after a short delay.
        if (result == SteamAchievementsResult.NoStats) {
            // A second NoStats after this retry maps to Unavailable, and no third attempt is made.
            delay(2_000)
            val retry =
                try {
                    api.fetchGameStats(appId)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    return PauseAchievementsData.Unreachable
                }
            return mapResult(retry, appId)
        }
        return mapResult(result, appId)
    }

    private fun mapResult(
        result: SteamAchievementsResult,
        appId: Int
    ): PauseAchievementsData =
        when (result) {
            is SteamAchievementsResult.Loaded ->
                if (result.set.isEmpty()) {
                    // A loaded but empty list is shown the same way as a game with no
                    // achievements.
                    PauseAchievementsData.Unavailable
                } else {
                    PauseAchievementsData.Loaded(
                        result.set.map { achievement ->
                            val iconUrl =
                                cloudflareIconUrl(appId, achievement.iconHash)
                            PauseAchievement(
                                title = achievement.title,
                                description = achievement.description,
                                points = 0,
                                badgeUrl = iconUrl,
                                // Seconds are widened to epoch millis; non-positive values become null.
                                earnedAtMillis =
                                    achievement.unlockedAtSeconds
                                        .takeIf { it > 0 }
                                        ?.let { it * 1000L },
                            )
                        },
                        source = sourceName,
                    )
                }
            // NoStats only reaches here after the retry has also returned it.
            SteamAchievementsResult.Empty,
            SteamAchievementsResult.NoStats,
            -> PauseAchievementsData.Unavailable
            SteamAchievementsResult.Unreachable -> PauseAchievementsData.Unreachable
            is SteamAchievementsResult.Failed -> PauseAchievementsData.Failed
        }

    /**
     * Cloudflare CDN URL for an achievement icon hash. The library icon key omits `.jpg`;
     * Cloudflare objects use `.jpg`. A null or blank hash gives null.
     */
    private fun cloudflareIconUrl(
        appId: Int,
        iconHash: String?
    ): String? {
        val hash = iconHash?.takeIf { it.isNotBlank() } ?: return null
        // For example, hash "abc" gives key "abc.jpg", and "abc.jpg" is kept unchanged.
        val key = if (hash.endsWith(".jpg")) hash else "$hash.jpg"
        return "https://cdn.cloudflare.steamstatic.com/steamcommunity/public" +
            "/images/apps/$appId/$key"
    }

    private fun findAppId(game: AchievementsGame): Int? {
        // The launch URI wins over the file name; a file name is checked only when the URI is
        // absent or doesn't match.
        game.launchUri?.let { launchUri ->
            val match = SteamAppIds.runGameIdRegex.matchEntire(launchUri)
            // An id with too many digits for an Int fails toIntOrNull, so the lookup falls through
            // to the file name.
            match?.groupValues?.get(1)?.toIntOrNull()?.let { return it }
        }
        game.fileName?.let { fileName ->
            val match = SteamAppIds.appIdFileRegex.matchEntire(fileName)
            match?.groupValues?.get(1)?.toIntOrNull()?.let { return it }
        }
        return null
    }
}
