/*
 * Publishes the games that platforms mark as ignored as one observable set, and puts a single game
 * back through the edit service. Each emission of platform shortcut data is flattened into
 * HiddenGame entries keyed by platform id and game id.
 */
package com.k2.consolelauncher.frontend.presentation

import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class HiddenGamesGatewayAdapter(
    indexRepository: ShortcutIndexRepository,
    private val editService: ShortcutEditService,
) : HiddenGamesGateway {
    /**
     * Platforms whose metadata is not PlatformMetadata add nothing. Sorting by lowercased name
     * before toSet keeps that order, because Kotlin's toSet preserves iteration order, so "alpha"
     * comes before "Beta".
     */
    override val hidden: Flow<Set<HiddenGame>> =
        indexRepository.platformShortcutDataFlow().map { platforms ->
            platforms.flatMap { platform ->
                val ignored = (platform.metadata as? PlatformMetadata)?.ignoredGamesInfo.orEmpty()
                ignored.map { (gameId, name) ->
                    HiddenGame(platformId = platform.entity.id, gameId = gameId.value, name = name)
                }
            }.sortedBy { it.name.lowercase() }.toSet()
        }

    override suspend fun hide(game: HiddenGame) {
        editService.restoreIgnoredGame(game.platformId, game.gameId)
    }
}
