package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.games.GameMatch
import com.k2.consolelauncher.core.domain.games.GameTitleKey
import com.k2.consolelauncher.core.domain.games.MergedGame
import com.k2.consolelauncher.core.domain.games.SourceGame

/**
 * Matches games against the locally installed library (by platform, package and title key).
 */
class NotOnThisDevice(private val localKeys: LocalLibraryKeys) {

    /** Of [games], those that match no local key, i.e. are not installed on this device. */
    suspend fun filter(games: List<SourceGame>): List<SourceGame> {
        // Returning early on an empty list never invokes localKeys, so no local library lookup
        // happens when there is nothing to check.
        if (games.isEmpty()) return emptyList()
        // Grouping by platform once lets each game be compared only with keys of its own platform.
        val keysByPlatform = localKeys.all().groupBy { it.platform }
        return games.filter { game ->
            val keys = keysByPlatform[game.platform] ?: return@filter true
            // The title is normalized once per game, not once per key comparison.
            val title = GameTitleKey.normalize(game.title)
            keys.none { key ->
                GameMatch.isSameGame(
                    platformA = game.platform,
                    a = game.identity,
                    titleKeyA = title,
                    platformB = key.platform,
                    b = key.identity,
                    titleKeyB = key.titleKey,
                )
            }
        }
    }

    /** Of [games], the ids of those installed on this device (one of their offers matches a local key). */
    suspend fun held(games: List<MergedGame>): Set<String> {
        if (games.isEmpty()) return emptySet()
        val keysByPlatform = localKeys.all().groupBy { it.platform }
        return games.filter { game ->
            val keys = keysByPlatform[game.platform] ?: return@filter false
            val title = GameTitleKey.normalize(game.title)
            keys.any { key ->
                game.offers.any { offer ->
                    GameMatch.isSameGame(
                        platformA = game.platform,
                        a = offer.identity,
                        titleKeyA = title,
                        platformB = key.platform,
                        b = key.identity,
                        titleKeyB = key.titleKey,
                    )
                }
            }
        }.mapTo(HashSet()) { it.id }
    }

    companion object
}
